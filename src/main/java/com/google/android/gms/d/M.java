/*
 * Holds one shared two-element l array of an N and an O, built when the class initializes.
 */
package com.google.android.gms.d;

final class M {
    static final l[] a = {new N(l.a("")), new O(l.a(""))};
}
