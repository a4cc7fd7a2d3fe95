/*
 * Hands the constructor's bytes to cm unchanged and overrides b to return l.a applied to a
 * constant string.
 */
package com.google.android.gms.d;

final class db extends cm {
    db(byte[] tbsc) {
        super(tbsc);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
