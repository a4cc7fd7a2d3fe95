/*
 * Holds one shared static array of two l entries, a bG then a bH, each built from l.a's result.
 */
package com.google.android.gms.d;

final class bF {

    static final l[] a = new l[]{
            new bG(l.a("")),
            new bH(l.a(""))
    };
}
