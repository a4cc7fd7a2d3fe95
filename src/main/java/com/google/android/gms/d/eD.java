/*
 * Holds a shared, static two-element l array, built once when the class initializes.
 */
package com.google.android.gms.d;

final class eD {

    /**
     * Index 0 is an eE and index 1 is an eF, each built from an l.a result.
     */
    static final l[] a = new l[] {
      new eE(l.a("")),
      new eF(l.a(""))
    };
}
