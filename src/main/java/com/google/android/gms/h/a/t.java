/*
 * A task that r submits with its scope and code arguments, in that order. It fetches the service
 * from r, passes both strings to it and hands the boolean result to the callback. On a
 * RemoteException it only logs, and the callback is never called.
 */
package com.google.android.gms.h.a;

import android.os.RemoteException;
import android.util.Log;

class t implements Runnable {
    final String a;
    final String b;
    final l c;

    final r d;

    t(r owner, String authCode, String token, l callback) {
        this.d = owner;
        this.a = authCode;
        this.b = token;
        this.c = callback;
    }

    @Override
    public void run() {
        try {
            boolean result = d.a().a(a, b);
            c.a(result);
        } catch (RemoteException e) {
            Log.e("SignInClientImpl", "RemoteException thrown when processing uploadServerAuthCode callback", e);
        }
    }
}
