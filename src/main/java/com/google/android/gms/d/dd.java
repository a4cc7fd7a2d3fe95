/*
 * Holds one static three-element l array of de, df and dg instances, each built from l.a, created
 * once at class initialization.
 */
package com.google.android.gms.d;

final class dd {
    static final l[] a = new l[]{new de(l.a("")), new df(l.a("")), new dg(l.a(""))};
}
