/*
 * Static array of two l values, a bS then a bT, each built from l.a output.
 */
package com.google.android.gms.d;

final class bR {
    static final l[] a = new l[]{new bS(l.a("")), new bT(l.a(""))};
}
