/*
 * Static two-element l array of an ac and an ad, each built from an l.a result.
 */
package com.google.android.gms.d;

final class ab {
	static final l[] a = { new ac(l.a("")), new ad(l.a("")) };
}
