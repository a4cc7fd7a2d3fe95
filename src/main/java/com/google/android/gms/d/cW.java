/*
 * Subclass of cm, built by cV's static array, whose b() override returns l.a's result.
 */
package com.google.android.gms.d;

final class cW extends cm {
    cW(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
