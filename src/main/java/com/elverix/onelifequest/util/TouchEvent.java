package com.elverix.onelifequest.util;

/**
 * One touch: type is 0 for down, 1 for up and 2 for dragged, as recorded by InputRecorder.
 */
public class TouchEvent {
	public int type;
	/**
	 * These are ints, so any fractional position must be converted before construction.
	 */
	public int x, y;
	public int pointer;
	public int button;

	public TouchEvent(int type, int x, int y, int pointer, int button) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.pointer = pointer;
		this.button = button;
	}
}
