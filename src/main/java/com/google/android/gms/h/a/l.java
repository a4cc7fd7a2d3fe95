/*
 * Callback l, with one overload of a for a b result and one for a boolean.
 */
package com.google.android.gms.h.a;

interface l {
    void a(b result);

    void a(boolean result);
}
