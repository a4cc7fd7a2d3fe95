/*
 * Two calls that may throw RemoteException: a token and scopes give a t, and a token and a code
 * give a boolean.
 */
package com.google.android.gms.d.a;

import android.os.RemoteException;

import java.util.Set;

public interface s {
    t a(String token, Set scopes) throws RemoteException;

    boolean a(String token, String code) throws RemoteException;
}
