/*
 * Holds one shared static array of two l entries, a bJ then a bK, each built from l.a's result.
 */
package com.google.android.gms.d;

final class bI {

    static final l[] a = new l[]{
            new bJ(l.a("")),
            new bK(l.a(""))
    };
}
