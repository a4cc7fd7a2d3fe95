/*
 * Holds one shared static array of two l entries, a bP then a bQ, each built from l.a's result.
 */
package com.google.android.gms.d;

final class bO {

    static final l[] a = new l[]{
            new bP(l.a("")),
            new bQ(l.a(""))
    };
}
