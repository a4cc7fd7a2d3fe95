/*
 * Holds static array a with a cN and a cO, both built when the class loads.
 */
package com.google.android.gms.d;

final class cM {
    static final l[] a = new l[]{new cN(l.a("")), new cO(l.a(""))};

    cM() {
    }
}
