/*
 * Static array of two l values, a dW and a dX, each built from l.a.
 */
package com.google.android.gms.d;

final class dV {
    static final l[] a = {
        new dW(l.a("")),
        new dX(l.a(""))
    };
}
