/*
 * Subclass of cm that hands its constructor bytes to cm and overrides b() with a fixed l.a call.
 */
package com.google.android.gms.d;

final class dw extends cm {

    dw(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
