package com.google.android.gms.d;

/**
 * Holds a shared static l array of two entries, one dw and one dx, each built from l.a("").
 */
final class dv
{
    static final l[] a =
            {
                new dw(l.a("")),
                new dx(l.a(""))
            };

}
