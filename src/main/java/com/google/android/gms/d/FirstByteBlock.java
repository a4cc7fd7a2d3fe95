package com.google.android.gms.d;

final class FirstByteBlock
        extends ByteBlock {
    FirstByteBlock(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.toBytes("");
    }
}
