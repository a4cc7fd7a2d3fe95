/*
 * Hands its bytes to cm's constructor; b returns l.a's result.
 */
package com.google.android.gms.d;

final class fs extends cm
{
    fs(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] b() {
        return l.a("");
    }
}
