/*
 * Static two-element l array of an al and an am, each built from an l.a result.
 */
package com.google.android.gms.d;

final class ak {
	static final l[] a = { new al(l.a("")), new am(l.a("")) };
}
