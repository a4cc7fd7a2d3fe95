/*
 * Subclass of cm that passes its byte array up and overrides b.
 */
package com.google.android.gms.d;

final class ed extends cm {

    ed(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
