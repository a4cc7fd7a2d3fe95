/*
 * Holds a static array with one l entry, an ew built from l.a of a literal, filled once when the
 * class initializes.
 */
package com.google.android.gms.d;

final class ev {
    static final l[] a = new l[] {
        new ew(l.a("")),
    };
}
