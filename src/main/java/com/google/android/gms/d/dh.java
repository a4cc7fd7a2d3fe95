/*
 * Holds one static two-element l array of di and dj instances, each built from l.a, created once
 * at class initialization.
 */
package com.google.android.gms.d;

final class dh {
    static final l[] a = new l[]{new di(l.a("")), new dj(l.a(""))};
}
