/*
 * Holds a shared static array of two l values, built from fs and ft.
 */
package com.google.android.gms.d;

final class fr {
    static final l[] a = new l[]{new fs(l.a("")), new ft(l.a(""))};
}
