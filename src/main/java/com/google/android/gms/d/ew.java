/*
 * Builds on cm with the given bytes; ev creates one instance, and b returns l.a of a literal on
 * each call.
 */
package com.google.android.gms.d;

final class ew extends cm {
    ew(final byte[] bytes) {
        super(bytes);
    }


    @Override
    protected byte[] b() {
        return l.a("");
    }
}
