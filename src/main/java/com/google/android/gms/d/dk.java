/*
 * Holds one static two-element l array of dl and dm instances, each built from l.a, created once
 * at class initialization.
 */
package com.google.android.gms.d;

final class dk {
    static final l[] a = new l[]{new dl(l.a("")), new dm(l.a(""))};
}
