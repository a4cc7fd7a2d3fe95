/*
 * Hands its byte array to cm and overrides b() to return what l.a gives.
 */
package com.google.android.gms.d;

final class v extends cm
{
    v(byte[] oneBody)
    {
        super(oneBody);
    }
    
    
    @Override
    protected byte[] b()
    {
        
        return l.a("");
    }
}
