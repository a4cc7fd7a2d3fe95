/*
 * Holds a static two-element l array with one et and one eu, each built from l.a.
 */
package com.google.android.gms.d;

final class es {
    static final l[] a = {
        new et(l.a("")),
        new eu(l.a(""))};
}
