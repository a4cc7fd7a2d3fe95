/*
 * Holds a static one-element l array whose only entry is a cW instance.
 */
package com.google.android.gms.d;

final class cV {
    static final l[] a = new l[]{new cW(l.a(""))};
}
