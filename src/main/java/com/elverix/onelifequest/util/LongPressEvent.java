/*
 * Gesture record of a long press at x, y, with type code 1. recorder3 repeats the recorder.
 */
package com.elverix.onelifequest.util;

public class LongPressEvent extends GestureEvent {
	public float x, y;
	final GestureRecorder recorder3;
	
	public LongPressEvent(GestureRecorder recorder, float x, float y) {
		super(recorder, 1);
		this.recorder3 = recorder;
		this.x = x;
		this.y = y;
	}
	
}
