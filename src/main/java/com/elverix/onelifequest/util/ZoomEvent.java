/*
 * Gesture record of a zoom with the initial and current pointer distance, with type code 5.
 * recorder8 repeats the recorder.
 */
package com.elverix.onelifequest.util;

public class ZoomEvent extends GestureEvent {
	public float initialDistance, distance;
	final GestureRecorder recorder8;
	
	public ZoomEvent(GestureRecorder recorder, float initialDistance, float distance) {
		super(recorder, 5);
		this.recorder8 = recorder;
		this.initialDistance = initialDistance;
		this.distance = distance;
	}
	
}
