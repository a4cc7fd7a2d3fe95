/*
 * Holds static array a with a cC and a cD, both built when the class loads.
 */
package com.google.android.gms.d;

final class cB {
    static final l[] a = new l[]{new cC(l.a("")), new cD(l.a(""))};
    cB() {
    }
}
