/*
 * Subclass of cm, used in aq's array, that passes its bytes to cm and answers b with a fixed l.a
 * result.
 */
package com.google.android.gms.d;

final class as extends cm {
	as(byte[] blockBytes) {
		super(blockBytes);
	}

	@Override
	protected byte[] b() {
		return l.a("");
	}
}
