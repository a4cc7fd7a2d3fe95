/*
 * Holds a shared, static two-element l array, built once when the class initializes.
 */
package com.google.android.gms.d;

final class dy {

    /**
     * Order is fixed: index 0 is a dz and index 1 is a dA, each built from an l.a result.
     */
    static final l[] a = new l[] {
      new dz(l.a("")),
      new dA(l.a(""))
    };
}
