/*
 * Passes the constructor's byte array up to cm and overrides b to return l.a's result.
 */
package com.google.android.gms.d;

final class ay extends cm {
    ay(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
