/*
 * Subclass of cm that passes its constructor bytes to cm and answers b with a fixed l.a result.
 */
package com.google.android.gms.d;

final class aa extends cm {
	aa(byte[] blockBytes) {
		super(blockBytes);
	}

	@Override
	protected byte[] b() {
		return l.a("");
	}
}
