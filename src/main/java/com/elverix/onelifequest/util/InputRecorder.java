/*
 * Queues raw key and touch callbacks as KeyEvent and TouchEvent objects in two separate lists,
 * which a caller takes later through the drain methods. Every handler returns false, so the input
 * still reaches any later processor.
 */
package com.elverix.onelifequest.util;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.utils.Array;

/**
 * Records input events so they can be retrieved in bulk on demand.
 */
public class InputRecorder extends InputAdapter {
	
	Array<TouchEvent> touchEvents;
	Array<KeyEvent> keyEvents;
	
	public InputRecorder() {
		touchEvents = new Array<TouchEvent>();
		keyEvents = new Array<KeyEvent>();
	}
	
	/**
	 * Copies the queued touches, clears the queue and returns the copy, so later input does not
	 * alter the returned list.
	 */
	public Array<TouchEvent> drainTouchEvents() {
		Array<TouchEvent> results = new Array<TouchEvent>(touchEvents);
		touchEvents.clear();
		return results;
	}

	/**
	 * Same drain pattern as touches, kept separate so key and touch queues can be emptied
	 * independently.
	 */
	public Array<KeyEvent> drainKeyEvents() {
		Array<KeyEvent> results = new Array<KeyEvent>(keyEvents);
		keyEvents.clear();
		return results;
	}

	// event types: 0 = down, 1 = up, 2 = dragged
	@Override
	public boolean keyDown (int keycode) {
		keyEvents.add(new KeyEvent(0, keycode));
		return false;
	}

	@Override
	public boolean keyUp (int keycode) {
		keyEvents.add(new KeyEvent(1, keycode));
		return false;
	}
	
	@Override
	public boolean touchDown (int x, int y, int pointer, int button) {
		touchEvents.add(new TouchEvent(0, x, y, pointer, button));
		return false;
	}
	
	@Override
	public boolean touchDragged (int x, int y, int pointer) {
		// Drag callbacks carry no button, so -1 fills that slot.
		touchEvents.add(new TouchEvent(2, x, y, pointer, -1));
		return false;
	}
	
	@Override
	public boolean touchUp (int x, int y, int pointer, int button) {
		touchEvents.add(new TouchEvent(1, x, y, pointer, button));
		return false;
	}

}
