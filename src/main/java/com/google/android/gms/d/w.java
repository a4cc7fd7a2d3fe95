/*
 * Hands its byte array to cm and overrides b() to return what l.a gives.
 */
package com.google.android.gms.d;

final class w extends cm
{
    w(byte[] oneBody)
    {
        super(oneBody);
    }
    
    
    @Override
    protected byte[] b()
    {
        
        return l.a("");
    }
}
