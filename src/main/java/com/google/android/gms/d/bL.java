/*
 * Holds one shared static array of two l entries, a bM then a bN, each built from l.a's result.
 */
package com.google.android.gms.d;

final class bL {

    static final l[] a = new l[]{
            new bM(l.a("")),
            new bN(l.a(""))
    };
}
