/*
 * Static two-element l array of an ai and an aj, each built from an l.a result.
 */
package com.google.android.gms.d;

final class ah {
	static final l[] a = { new ai(l.a("")), new aj(l.a("")) };
}
