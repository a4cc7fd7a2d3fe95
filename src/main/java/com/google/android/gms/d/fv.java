/*
 * Forwards its bytes to cm; b yields l.a's result instead.
 */
package com.google.android.gms.d;

final class fv
        extends cm
{
    fv(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected byte[] b()
    {
        return l.a("");
    }
}
