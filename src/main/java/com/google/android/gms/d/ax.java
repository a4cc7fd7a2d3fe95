/*
 * Passes the constructor's byte array up to cm and overrides b to return l.a's result.
 */
package com.google.android.gms.d;

final class ax extends cm {
    ax(byte[] bArr) {
        super(bArr);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
