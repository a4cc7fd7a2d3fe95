/*
 * A recorded key event: type 0 for down or 1 for up, plus the keycode.
 */
package com.elverix.onelifequest.util;

public class KeyEvent {
	public int type;
	public int keycode;
	
	public KeyEvent(int type, int keycode) {
		this.type = type;
		this.keycode = keycode;
	}

}
