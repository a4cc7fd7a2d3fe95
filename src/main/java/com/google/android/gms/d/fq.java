/*
 * Subclass of cm; it passes its bytes up and returns l.a("") from b.
 */
package com.google.android.gms.d;

final class fq extends cm {

    fq(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
