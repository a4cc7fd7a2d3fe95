/*
 * Subclass of cm that hands its constructor bytes to cm and overrides b() to return l.a's result.
 */
package com.google.android.gms.d;

final class bD extends cm {

    bD(final byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
