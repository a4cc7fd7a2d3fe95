/*
 * Subclass of cm that hands its byte array to the superclass and overrides b with a value from
 * l.a.
 */
package com.google.android.gms.d;

final class eo extends cm {
    eo(byte[] value) {
        super(value);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
