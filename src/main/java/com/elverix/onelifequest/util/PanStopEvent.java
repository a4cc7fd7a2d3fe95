/*
 * Gesture record of a pan ending at x, y with its pointer and button, with type code 4. recorder5
 * repeats the recorder.
 */
package com.elverix.onelifequest.util;

public class PanStopEvent extends GestureEvent {
	public float x, y;
	public int pointer, button;
	final GestureRecorder recorder5;
	
	public PanStopEvent(GestureRecorder recorder, float x, float y, int pointer, int button) {
		super(recorder, 4);
		this.recorder5 = recorder;
		this.x = x;
		this.y = y;
		this.pointer = pointer;
		this.button = button;
	}
	
}
