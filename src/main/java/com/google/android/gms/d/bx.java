/*
 * Subclass of cm that passes its constructor bytes to cm and overrides b().
 */
package com.google.android.gms.d;

final class bx extends cm {
    bx(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
