/*
 * A cm holding the given bytes; b returns l.a's zero-length array.
 */
package com.google.android.gms.d;

final class bZ extends cm {
    bZ(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
