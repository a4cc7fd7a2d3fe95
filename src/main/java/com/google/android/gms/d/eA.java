/*
 * Holds a shared, static two-element l array, built once when the class initializes.
 */
package com.google.android.gms.d;

final class eA {

  /**
   * Index 0 is an eB and index 1 is an eC, each built from an l.a result.
   */
  static final l[] a = new l[] {
    new eB(l.a("")),
    new eC(l.a(""))
  };
}
