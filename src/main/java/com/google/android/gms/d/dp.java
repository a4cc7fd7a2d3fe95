/*
 * Subclass of cm that hands its byte array to cm and returns l.a("") from b().
 */
package com.google.android.gms.d;

final class dp extends cm
{
    dp(byte[] pArray)
    {
        super(pArray);
    }

    @Override
    protected byte[] b()
    {
        return l.a("");
    }
}
