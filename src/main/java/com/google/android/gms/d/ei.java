/*
 * A cm holding the given bytes; b returns l.a's zero-length array.
 */
package com.google.android.gms.d;

final class ei extends cm {
    ei(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
