/*
 * Holds a fixed two-element l array, each element constructed from an l.a call.
 */
package com.google.android.gms.d;

final class FirstCodecTable {
    static final l[] codecs = {new ThirdByteBlock(l.a("")), new BytesProvider(l.a(""))};
}
