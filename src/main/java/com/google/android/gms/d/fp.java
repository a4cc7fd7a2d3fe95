/*
 * Subclass of cm; it passes its bytes up and returns l.a("") from b.
 */
package com.google.android.gms.d;

final class fp extends cm {

    fp(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
