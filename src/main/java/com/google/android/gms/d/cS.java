/*
 * Holds a static two-element l array made of one cT and one cU instance.
 */
package com.google.android.gms.d;

final class cS {
    static final l[] a = new l[]{new cT(l.a("")), new cU(l.a(""))};
}
