/*
 * Holds a static array with two l entries, an ey then an ez, each built from l.a of a literal when
 * the class initializes.
 */
package com.google.android.gms.d;

final class ex {
    static final l[] a = new l[] {
            new ey(l.a("")),
            new ez(l.a("")),
    };
}
