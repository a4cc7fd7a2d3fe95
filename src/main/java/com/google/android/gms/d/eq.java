/*
 * Holds a static one-element l array with a single er built from l.a.
 */
package com.google.android.gms.d;

final class eq {
    static final l[] a = {
        new er(l.a(""))};
}
