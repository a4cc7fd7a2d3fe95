/*
 * Subclass of cm whose b() returns the byte array produced by l.a.
 */
package com.google.android.gms.d;

final class O extends cm {

    @Override
    protected byte[] b() {
        return l.a("");
    }

    O(byte[] key) {
        super(key);
    }
}
