/*
 * Holds a static two-element l array made of one cQ and one cR instance.
 */
package com.google.android.gms.d;

final class cP {
    static final l[] a = new l[]{new cQ(l.a("")), new cR(l.a(""))};
}
