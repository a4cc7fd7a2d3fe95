/*
 * Holds a shared static array of two l values, built from fj and fk.
 */
package com.google.android.gms.d;

final class fi {
    static final l[] a = new l[]{new fj(l.a("")), new fk(l.a(""))};
}
