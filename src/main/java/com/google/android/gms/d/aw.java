/*
 * Holds one shared static array of two entries: an ax instance, then an ay instance.
 */
package com.google.android.gms.d;

final class aw {
    static final l[] a = new l[]{new ax(l.a("")), new ay(l.a(""))};
}
