/*
 * Holds a static table of two l instances, a T and a U, each constructed from l.a bytes.
 */
package com.google.android.gms.d;

final class S {
    static final l[] a = new l[]{
            new T(l.a("")),
            new U(l.a("")),
    };

}
