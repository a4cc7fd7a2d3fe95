/*
 * Gesture record of a fling with its velocities and button, tagged with type code 2. recorder2
 * holds the same recorder that the superclass stores.
 */
package com.elverix.onelifequest.util;

public class FlingEvent extends GestureEvent {
	public float velocityX, velocityY;
	public int button;
	final GestureRecorder recorder2;
	
	public FlingEvent(GestureRecorder recorder, float velocityX, float velocityY, int button) {
		super(recorder, 2);
		this.recorder2 = recorder;
		this.velocityX = velocityX;
		this.velocityY = velocityY;
		this.button = button;
	}
	
}
