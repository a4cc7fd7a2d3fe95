/*
 * Holds a static two-element l array, one el and one em, built at class load.
 */
package com.google.android.gms.d;

final class ek {

    static final l[] a = new l[] {new el(l.a("")), new em(l.a(""))};

}
