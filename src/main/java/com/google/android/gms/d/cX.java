/*
 * Holds a static two-element l array made of one cY and one cZ instance.
 */
package com.google.android.gms.d;

final class cX {
    static final l[] a = new l[]{new cY(l.a("")), new cZ(l.a(""))};
}
