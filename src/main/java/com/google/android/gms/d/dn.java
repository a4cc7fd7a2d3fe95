/*
 * Builds a fixed two-element l array once, at class load: index 0 holds a do_ and index 1 holds a
 * dp, each built from l.a output.
 */
package com.google.android.gms.d;

final class dn
{
    static final l[] a;
    
    static {
        a = new l[] { new do_(l.a("")), new dp(l.a("")) };
    }
}
