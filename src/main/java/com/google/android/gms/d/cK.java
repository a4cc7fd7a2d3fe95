/*
 * Holds static array a whose single element is a cL built from l.a.
 */
package com.google.android.gms.d;

final class cK {
    static final l[] a = new l[]{new cL(l.a(""))};

    cK() {
    }
}
