/*
 * Subclass of cm that passes its byte array up and overrides b.
 */
package com.google.android.gms.d;

final class el extends cm {

    el(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
