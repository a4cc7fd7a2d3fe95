package com.google.android.gms.h.a;

import com.google.android.gms.f.kW;

import java.util.List;
import java.util.concurrent.ExecutorService;

class r extends h {

    private final kW a;

    private final ExecutorService b;

    public r(kW client, ExecutorService executor) {
        this.a = client;
        this.b = executor;
    }

    final com.google.android.gms.d.a.s a() {
        return a.d();
    }

    @Override
    public void a(String scope, String code, l callback) {
        b.submit(new t(this, scope, code, callback));
    }

    @Override
    public void a(String scope, List scopes, l callback) {
        b.submit(new s(this, scopes, scope, callback));
    }
}
