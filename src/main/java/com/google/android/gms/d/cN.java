/*
 * Subclass of cm that hands its bytes to cm's constructor and overrides b() to return l.a's
 * result.
 */
package com.google.android.gms.d;

final class cN extends cm {
    cN(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
