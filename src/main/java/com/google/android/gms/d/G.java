/*
 * Holds one shared two-element l array of an H and an I, built when the class initializes.
 */
package com.google.android.gms.d;

final class G {
    static final l[] a = {new H(l.a("")), new I(l.a(""))};
}
