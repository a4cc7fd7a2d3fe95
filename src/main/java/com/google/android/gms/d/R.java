package com.google.android.gms.d;

final class R extends cm {
    R(byte[] data) {
        super(data);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
