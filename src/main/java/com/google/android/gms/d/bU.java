/*
 * Static array of two l values, a bV then a bW, each built from l.a output.
 */
package com.google.android.gms.d;

final class bU {
    static final l[] a = new l[]{new bV(l.a("")), new bW(l.a(""))};
}
