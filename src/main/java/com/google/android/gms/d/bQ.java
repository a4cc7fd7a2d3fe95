/*
 * Subclass of cm that passes its bytes to cm; b returns the result of l.a.
 */
package com.google.android.gms.d;

final class bQ extends cm {

    bQ(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }

}
