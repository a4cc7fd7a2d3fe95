/*
 * Static two-element l array of an au and an av, each built from an l.a result.
 */
package com.google.android.gms.d;

final class at {
	static final l[] a = { new au(l.a("")), new av(l.a("")) };
}
