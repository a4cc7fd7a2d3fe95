/*
 * Holds one shared static array of two entries: an aA instance, then an aB instance.
 */
package com.google.android.gms.d;

final class az {
    static final l[] a = new l[]{new aA(l.a("")), new aB(l.a(""))};
}
