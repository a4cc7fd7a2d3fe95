/*
 * Subclass of cm used as the first entry in bO's array; its constructor hands bytes to cm and b()
 * returns l.a's result.
 */
package com.google.android.gms.d;

final class bP extends cm {

    bP(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
