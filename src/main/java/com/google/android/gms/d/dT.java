/*
 * Static array holding one l value, a dU built from l.a.
 */
package com.google.android.gms.d;

final class dT {
    static final l[] a = {
        new dU(l.a(""))
    };
}
