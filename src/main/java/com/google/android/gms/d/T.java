/*
 * Subclass of cm whose b() returns l.a bytes; S stores one in its l array.
 */
package com.google.android.gms.d;

final class T extends cm {

    @Override
    protected byte[] b() {
        return l.a("");
    }

    T(byte[] key) {
        super(key);
    }
}
