/*
 * Static array of two l values, a bY then a bZ, each built from l.a output.
 */
package com.google.android.gms.d;

final class bX {
    static final l[] a = new l[]{new bY(l.a("")), new bZ(l.a(""))};
}
