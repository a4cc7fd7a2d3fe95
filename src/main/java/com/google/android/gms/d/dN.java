/*
 * Static array of two l values, a dO and a dP, each built from l.a.
 */
package com.google.android.gms.d;

final class dN {
    static final l[] a = {
        new dO(l.a("")),
        new dP(l.a(""))
    };
}
