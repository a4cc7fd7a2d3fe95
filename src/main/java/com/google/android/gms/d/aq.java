/*
 * Static two-element l array of the ar and as subclasses of cm below, each built from an l.a
 * result.
 */
package com.google.android.gms.d;

final class aq {
	static final l[] a = { new ar(l.a("")), new as(l.a("")) };
}
