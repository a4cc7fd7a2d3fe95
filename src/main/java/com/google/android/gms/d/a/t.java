/*
 * Interface t, where a returns a boolean and b a raw List.
 */
package com.google.android.gms.d.a;

import java.util.List;

public interface t {
    boolean a();

    List b();
}
