/*
 * Holds a shared static array of two l values, built from fm and fn.
 */
package com.google.android.gms.d;

final class fl {
    static final l[] a = new l[]{new fm(l.a("")), new fn(l.a(""))};
}
