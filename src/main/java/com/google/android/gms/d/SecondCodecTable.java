/*
 * Holds a fixed two-element l array, each element constructed from an l.a call.
 */
package com.google.android.gms.d;

final class SecondCodecTable {
    static final l[] codecs = {new FourthByteBlock(l.a("")), new SecondBytesProvider(l.a(""))};
}
