/*
 * Subclass of cm that passes its bytes up and overrides b() with l.a's output.
 */
package com.google.android.gms.d;

final class cO extends cm {
    cO(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
