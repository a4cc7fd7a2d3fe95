package com.google.android.gms.d;

/**
 * Holds a shared static l array with one du entry, built from l.a("").
 */
final class dt
{
    static final l[] a =
            {
                new du(l.a(""))
            };

}
