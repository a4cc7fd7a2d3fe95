package com.google.android.gms.d;

final class SecondByteBlock
        extends ByteBlock {
    SecondByteBlock(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.toBytes("");
    }
}
