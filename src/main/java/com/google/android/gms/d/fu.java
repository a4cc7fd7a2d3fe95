/*
 * Holds one static two-element l array, an fv then an fw.
 */
package com.google.android.gms.d;

final class fu
{
    static final l[] a = { new fv(l.a("")), new fw(l.a("")) };
}
