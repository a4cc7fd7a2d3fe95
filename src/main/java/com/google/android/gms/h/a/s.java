/*
 * A task that r submits to its executor. It fetches the service from r, passes it the stored
 * string and a set built from the list, and wraps the two result values in a new b for the
 * callback. On a RemoteException it only logs, so the callback is not called.
 */
package com.google.android.gms.h.a;

import android.os.RemoteException;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class s implements Runnable {
    final List a;
    final String b;
    final l c;

    final r d;

    s(r owner, List list, String scope, l callback) {
        this.d = owner;
        this.a = list;
        this.b = scope;
        this.c = callback;
    }

    @Override
    public void run() {
        try {
            com.google.android.gms.d.a.s service = d.a();
            // The HashSet collapses duplicate list entries. A null list throws here, and that
            // exception is not caught by the RemoteException handler.
            Set set = Collections.unmodifiableSet(new HashSet(a));
            com.google.android.gms.d.a.t result = service.a(b, set);
            b res = new b(result.a(), result.b());
            c.a(res);
        } catch (RemoteException e) {
            Log.e("SignInClientImpl", "RemoteException thrown when processing checkServerAuthorization callback", e);
        }
    }
}
