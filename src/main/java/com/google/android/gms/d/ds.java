package com.google.android.gms.d;

/**
 * Subclass of cm that hands its byte array to cm and returns l.a("") from b().
 */
final class ds extends cm
{

    ds(byte[] codedValue)
    {
        super(codedValue);
    }

    @Override
    protected byte[] b()
    {
        return l.a("");
    }
}
