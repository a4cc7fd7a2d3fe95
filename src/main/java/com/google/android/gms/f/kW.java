/*
 * Interface kW, whose one method d returns an s from package d.a.
 */
package com.google.android.gms.f;

public interface kW {
    com.google.android.gms.d.a.s d();
}
