package com.google.android.gms.d;

/**
 * Holds a shared static l array of two entries, one dr and one ds, each built from l.a("").
 */
final class dq
{
    static final l[] a =
            {
                new dr(l.a("")),
                new ds(l.a(""))
            };

}
