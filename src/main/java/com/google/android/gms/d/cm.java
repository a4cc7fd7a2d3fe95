/*
 * An abstract l that keeps the constructor's bytes in a and leaves b to subclasses.
 */
package com.google.android.gms.d;

abstract class cm extends l {
    private final byte[] a;

    cm(byte[] data) {
        this.a = data;
    }

    protected abstract byte[] b();
}
