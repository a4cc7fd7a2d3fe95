/*
 * Holds one shared two-element l array of an E and an F, built when the class initializes.
 */
package com.google.android.gms.d;

final class D {
    static final l[] a = {new E(l.a("")), new F(l.a(""))};
}
