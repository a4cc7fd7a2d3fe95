package com.elverix.onelifequest.screen;

import com.badlogic.gdx.utils.ObjectMap;

/**
 * Small map of named values held by a screen.
 */
public class VariableMap extends ObjectMap<String, Object> {
	public VariableMap() {
		// Initial capacity 3, as only a few entries are expected.
		super(3);
	}
}
