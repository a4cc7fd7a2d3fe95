/*
 * Gesture record of a tap at x, y with its tap count and button, with type code 0. recorder7
 * repeats the recorder.
 */
package com.elverix.onelifequest.util;

public class TapEvent extends GestureEvent {
	public float x, y;
	public int count, button;
	final GestureRecorder recorder7;
	
	public TapEvent(GestureRecorder recorder, float x, float y, int count, int button) {
		super(recorder, 0);
		this.recorder7 = recorder;
		this.x = x;
		this.y = y;
		this.button = button;
		this.count = count;
	}
	
}
