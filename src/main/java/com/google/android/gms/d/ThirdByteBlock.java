package com.google.android.gms.d;

final class ThirdByteBlock
        extends ByteBlock {
    ThirdByteBlock(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected byte[] getBytes() {
        return ByteCodec.toBytes("");
    }
}
