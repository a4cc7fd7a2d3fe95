/*
 * Holds a static two-element l array, one ef and one eg, built at class load.
 */
package com.google.android.gms.d;

final class ee {

    static final l[] a = new l[] {new ef(l.a("")), new eg(l.a(""))};

}
