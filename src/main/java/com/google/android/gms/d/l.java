/*
 * An abstract base whose static a ignores its argument and returns a new zero-length array.
 */
package com.google.android.gms.d;

abstract class l {
    static byte[] a(String s) {
        return new byte[0];
    }
}
