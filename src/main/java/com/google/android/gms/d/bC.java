/*
 * Holds one shared static array of two entries: a bD instance, then a bE instance.
 */
package com.google.android.gms.d;

final class bC {
    static final l[] a = new l[]{new bD(l.a("")), new bE(l.a(""))};
}
