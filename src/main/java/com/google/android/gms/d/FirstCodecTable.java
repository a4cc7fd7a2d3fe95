package com.google.android.gms.d;

final class FirstCodecTable {
    static final ByteCodec[] codecs = {new ThirdByteBlock(ByteCodec.toBytes("")), new BytesProvider(ByteCodec.toBytes(""))};
}
