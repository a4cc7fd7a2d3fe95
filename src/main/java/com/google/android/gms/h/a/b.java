package com.google.android.gms.h.a;

import java.util.List;

/**
 * Holds a boolean a and a List b, each set once by the constructor.
 */
final class b {
    final boolean a;
    final List b;

    b(boolean required, List scopes) {
        this.a = required;
        this.b = scopes;
    }
}
