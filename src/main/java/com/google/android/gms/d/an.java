/*
 * Static two-element l array of an ao and an ap, each built from an l.a result.
 */
package com.google.android.gms.d;

final class an {
	static final l[] a = { new ao(l.a("")), new ap(l.a("")) };
}
