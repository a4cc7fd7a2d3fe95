package com.google.android.gms.h.a;

import java.util.List;

/**
 * Abstract h with two overloads of a: one takes a token and a code, the other a token and a List,
 * and both take an l callback.
 */
abstract class h {
    public abstract void a(String token, String code, l callback);

    public abstract void a(String token, List scopes, l callback);
}
