/*
 * Subclass of cm, and so usable as an l, that passes bytes to cm and overrides b().
 */
package com.google.android.gms.d;

final class cL extends cm {
    cL(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
