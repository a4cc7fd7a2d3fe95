/*
 * Holds a static two-element l array with one eo and one ep, each built from l.a.
 */
package com.google.android.gms.d;

final class en {
    static final l[] a = {
        new eo(l.a("")),
        new ep(l.a(""))};
}
