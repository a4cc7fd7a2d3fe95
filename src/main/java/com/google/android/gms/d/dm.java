/*
 * Subclass of cm that passes its byte array to the superclass unchanged and overrides b to return
 * the bytes l.a builds from a fixed literal.
 */
package com.google.android.gms.d;

final class dm extends cm
{
    dm(final byte[] array) {
        super(array);
    }
    
    @Override
    protected byte[] b() {
        return l.a("");
    }
}
