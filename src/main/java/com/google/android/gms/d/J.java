/*
 * Holds one shared two-element l array of a K and an L, built when the class initializes.
 */
package com.google.android.gms.d;

final class J {
    static final l[] a = {new K(l.a("")), new L(l.a(""))};
}
