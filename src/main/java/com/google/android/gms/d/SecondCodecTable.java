package com.google.android.gms.d;

final class SecondCodecTable {
    static final ByteCodec[] codecs = {new FourthByteBlock(ByteCodec.toBytes("")), new SecondBytesProvider(ByteCodec.toBytes(""))};
}
