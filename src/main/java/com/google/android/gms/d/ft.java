/*
 * Passes its bytes to cm and overrides b to return l.a's result.
 */
package com.google.android.gms.d;

final class ft
        extends cm
{
    ft(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] b()
    {
        return l.a("");
    }
}
