/*
 * Subclass of cm that passes its constructor bytes to cm and whose b() returns l.a("").
 */
package com.google.android.gms.d;

final class I extends cm {
    I(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
