/*
 * Passes its byte array to cm, and b returns l.a of a fixed literal.
 */
package com.google.android.gms.d;

final class dS extends cm {
    dS(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
