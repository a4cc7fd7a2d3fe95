/*
 * Holds a static two-element l array, one ei and one ej, built at class load.
 */
package com.google.android.gms.d;

final class eh {

    static final l[] a = new l[] {new ei(l.a("")), new ej(l.a(""))};

}
