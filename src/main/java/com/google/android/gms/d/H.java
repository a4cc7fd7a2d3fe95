/*
 * Subclass of cm that passes its constructor bytes to cm and whose b() returns l.a("").
 */
package com.google.android.gms.d;

final class H extends cm {
    H(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
