/*
 * Base gesture record holding the recorder that created it and a type code from 0 (tap) to 6
 * (pinch), which each subclass sets.
 */
package com.elverix.onelifequest.util;

public class GestureEvent {
	public int type;
	final GestureRecorder recorder;
	
	public GestureEvent(GestureRecorder recorder, int type) {
		this.recorder = recorder;
		this.type = type;
	}
	
}
