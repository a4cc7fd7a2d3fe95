/*
 * Subclass passing its constructor bytes to the superclass and returning l.a's result from b().
 */
package com.google.android.gms.d;

final class ThirdByteBlock
        extends cm {
    ThirdByteBlock(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
