/*
 * Static array of two l values, a dR and a dS, each built from l.a.
 */
package com.google.android.gms.d;

final class dQ {
    static final l[] a = {
        new dR(l.a("")),
        new dS(l.a(""))
    };
}
