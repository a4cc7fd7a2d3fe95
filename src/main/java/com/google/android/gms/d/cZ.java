/*
 * A cm holding the given bytes; b returns l.a's zero-length array.
 */
package com.google.android.gms.d;

final class cZ extends cm {
    cZ(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
