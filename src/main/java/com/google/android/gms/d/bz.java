/*
 * Holds static array a with two l instances, built once when the class loads.
 */
package com.google.android.gms.d;

final class bz {
	
    static final l[] a = new l[]{new bA(l.a("")), new bB(l.a(""))};
	
	bz() {
    }
}
