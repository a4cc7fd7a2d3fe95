/*
 * Gesture record of one pan step with its position and the deltaX, deltaY that libGDX supplies,
 * with type code 3. recorder4 repeats the recorder.
 */
package com.elverix.onelifequest.util;

public class PanEvent extends GestureEvent {
	public float x, y, deltaX, deltaY;
	final GestureRecorder recorder4;
	
	public PanEvent(GestureRecorder recorder, float x, float y, float deltaX, float deltaY) {
		super(recorder, 3);
		this.recorder4 = recorder;
		this.x = x;
		this.y = y;
		this.deltaX = deltaX;
		this.deltaY = deltaY;
	}
	
}
