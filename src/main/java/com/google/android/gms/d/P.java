/*
 * Holds a static table of two l instances, a Q and an R, each constructed from l.a bytes.
 */
package com.google.android.gms.d;

final class P {
    static final l[] a = new l[]{
            new Q(l.a("")),
            new R(l.a("")),
    };

}
