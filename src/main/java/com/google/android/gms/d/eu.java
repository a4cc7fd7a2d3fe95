/*
 * Passes the given bytes to the cm constructor and overrides b to return l.a applied to a string
 * literal, computed on each call.
 */
package com.google.android.gms.d;

final class eu extends cm {
    eu(final byte[] bytes) {
        super(bytes);
    }


    @Override
    protected byte[] b() {
        return l.a("");
    }
}
