/*
 * Subclass of cm whose b() returns the byte array produced by l.a.
 */
package com.google.android.gms.d;

final class N extends cm {

    @Override
    protected byte[] b() {
        return l.a("");
    }

    N(byte[] key) {
        super(key);
    }
}
