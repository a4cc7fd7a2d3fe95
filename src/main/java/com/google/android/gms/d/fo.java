/*
 * Holds a shared static array of two l values, built from fp and fq.
 */
package com.google.android.gms.d;

final class fo {
    static final l[] a = new l[]{new fp(l.a("")), new fq(l.a(""))};

}
