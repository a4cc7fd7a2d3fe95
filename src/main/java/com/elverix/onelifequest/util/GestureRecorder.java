/*
 * Turns libGDX gesture callbacks into GestureEvent subclasses kept in one list, so a caller can
 * take them in a batch later. Each recorded gesture adds one event and returns true, marking it
 * consumed. pinchStop records nothing, and touchDown records nothing and returns false.
 */
package com.elverix.onelifequest.util;

import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

/**
 * Records gestures, so they can be retrieved in bulk on demand.
 */
public class GestureRecorder implements GestureListener {

	/**
	 * Pending events in arrival order, filled by the callbacks and emptied by drainEvents.
	 */
	Array<GestureEvent> events;

	public GestureRecorder () {
		events = new Array<GestureEvent>();
	}

	/**
	 * Copies the queued events, empties the queue and returns the copy. Each event is therefore
	 * handed out by one drain only, and later gestures do not change the returned list.
	 */
	public Array<GestureEvent> drainEvents () {
		Array<GestureEvent> results = new Array<GestureEvent>(events);
		events.clear();
		return results;
	}

	@Override
	public boolean fling (float velocityX, float velocityY, int button) {
		events.add(new FlingEvent(this, velocityX, velocityY, button));
		return true;
	}

	@Override
	public boolean longPress (float x, float y) {
		events.add(new LongPressEvent(this, x, y));
		return true;
	}

	@Override
	public boolean pan (float x, float y, float deltaX, float deltaY) {
		events.add(new PanEvent(this, x, y, deltaX, deltaY));
		return true;
	}

	@Override
	public boolean panStop (float x, float y, int pointer, int button) {
		events.add(new PanStopEvent(this, x, y, pointer, button));
		return true;
	}

	@Override
	public boolean pinch (Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer, Vector2 secondPointer) {
		events.add(new PinchEvent(this, initialFirstPointer, initialSecondPointer, firstPointer, secondPointer));
		return true;
	}

	/**
	 * Nothing marks the end of a pinch; the last PinchEvent or ZoomEvent is the final record.
	 */
	@Override
	public void pinchStop () {
	}

	@Override
	public boolean tap (float x, float y, int count, int button) {
		events.add(new TapEvent(this, x, y, count, button));
		return true;
	}

	/**
	 * Not recorded; returning false leaves touch-down unconsumed.
	 */
	@Override
	public boolean touchDown (float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom (float initialDistance, float distance) {
		events.add(new ZoomEvent(this, initialDistance, distance));
		return true;
	}

}
