/*
 * Base for tutorial widgets whose subclasses supply update, draw and applyContext. It keeps active
 * and paused flags, which reset clears, and stores the TutorialInput given at construction.
 */
package com.elverix.onelifequest.util.tutorial;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;

public abstract class Widget {
	protected boolean active;
	protected boolean paused;
	private TutorialInput owner;

	public Widget(TutorialInput owner) {
		this.owner = owner;
	}

	public abstract void update(float delta);

	public abstract void draw(SpriteBatch batch);

	public abstract void applyContext(ObjectMap context);

	public void reset() {
		active = false;
		paused = false;
	}

	public boolean isActive() {
		return active;
	}
}
