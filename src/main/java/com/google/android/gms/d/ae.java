/*
 * Static two-element l array of an af and an ag, each built from an l.a result.
 */
package com.google.android.gms.d;

final class ae {
	static final l[] a = { new af(l.a("")), new ag(l.a("")) };
}
