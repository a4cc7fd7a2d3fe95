/*
 * Subclass of cm, and so usable as an l, that passes its byte array upward unchanged and returns
 * l.a output from b; dn.a holds one at index 0.
 */
package com.google.android.gms.d;

final class do_ extends cm
{
    do_(final byte[] array) {
        super(array);
    }
    
    @Override
    protected byte[] b() {
        return l.a("");
    }
}
