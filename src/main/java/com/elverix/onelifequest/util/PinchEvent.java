/*
 * Gesture record of a pinch with type code 6. It keeps the four pointer vectors as passed in, plus
 * the starting and current distances between the two pointers derived from them. recorder6 repeats
 * the recorder.
 */
package com.elverix.onelifequest.util;

import com.badlogic.gdx.math.Vector2;

public class PinchEvent extends GestureEvent {
	public Vector2 initialFirst, initialSecond, firstPointer, secondPointer;
	public float initialDistance, distance;
	final GestureRecorder recorder6;
	
	public PinchEvent(GestureRecorder recorder, Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer,
		Vector2 secondPointer) {
		super(recorder, 6);
		this.recorder6 = recorder;
		this.initialFirst = initialFirstPointer;
		this.initialSecond = initialSecondPointer;
		this.firstPointer = firstPointer;
		this.secondPointer = secondPointer;
		
		// Euclidean distances; for example, pointers at (0,0) and (30,40) give 50.
		this.initialDistance = initialFirstPointer.dst(initialSecondPointer);
		this.distance = firstPointer.dst(secondPointer);
	}
	
}
