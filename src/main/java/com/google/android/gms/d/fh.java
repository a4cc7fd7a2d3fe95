/*
 * Subclass of cm whose b override returns what l.a("") yields.
 */
package com.google.android.gms.d;

final class fh extends cm {

    fh(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
