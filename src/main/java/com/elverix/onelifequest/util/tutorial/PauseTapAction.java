/*
 * Tutorial step that points a hand at the top-right corner of the viewport and completes once the
 * game screen's state becomes Paused. applyContext stores params and the state at that moment.
 * update compares the current state with that one every frame. While waiting, it alternates hold
 * and pause phases of 0.5 seconds that move the hand diagonally toward and away from the corner.
 */
package com.elverix.onelifequest.util.tutorial;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.ObjectMap;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.screen.GameScreen;
import com.elverix.onelifequest.screen.GameState;

public class PauseTapAction extends Widget {
	private ObjectMap params;
	private GameState screen;
	
	private float holdTimer, pauseTimer;
	private boolean holding, pausing;
	private float holdTime = 0.5f, pauseTime = 0.5f;
	private float startX;
	private float startY;
	private float endX;
	private float endY;	
	
	public PauseTapAction() {
		super(TutorialInput.PauseTap);
		float w = OneLifeQuest.viewport.getWorldWidth();
		float h = OneLifeQuest.viewport.getWorldHeight();
		// The hand path runs between 48 in from the top-right corner and a point 48 further in on
		// both axes. A 480 by 800 world gives (432, 752) and (384, 704).
		startX = w - 48f;
		startY = h - 48f;
		endX = startX - 48f;
		endY = startY - 48f;
	}
	
	@Override
	public void update(float delta) {
		if (!isActive()) {
			if (isPauseRequested()) {
				active = true;
				paused = false;
			}
			
			if (holding) {
				holdTimer += delta;
				if (holdTimer > holdTime) {
					holdTimer = 0.0f;
					holding = false;
					pausing = true;
				}
			} else if (pausing) {
				pauseTimer += delta;
				if (pauseTimer > pauseTime) {
					pauseTimer = 0.0f;
					pausing = false;
					holding = true;
				}
			}
		}
	}
	
	@Override
	public void draw(SpriteBatch sb) {		
		float w = OneLifeQuest.viewport.getWorldWidth();
		float h = OneLifeQuest.viewport.getWorldHeight();
		// Outlines a 32-unit square flush with the top-right corner. It reads the viewport on
		// every draw, while the hand path is fixed at construction.
		Assets.outlinePatch.draw(sb, w - 32f, h - 32f, 32f, 32f);
		// Hold moves the hand from the inner point out to the corner point and the pause brings it
		// back. The sprite is rotated -45 degrees about the centre of its image.
		if (holding) {
			float percentDone = holdTimer/holdTime;
			float x = Interpolation.linear.apply(endX, startX, percentDone);
			float y = Interpolation.linear.apply(endY, startY, percentDone);
			sb.draw(Assets.handRegion, x, y - 48f, 24f, 32f, 48f, 64f, 1f, 1f, -45f);
		} else if (pausing) {
			float percentDone = pauseTimer/holdTime;
			float x = Interpolation.linear.apply(startX, endX, percentDone);
			float y = Interpolation.linear.apply(startY, endY, percentDone);
			sb.draw(Assets.handRegion, x, y - 48f, 24f, 32f, 48f, 64f, 1f, 1f, -45f);
		}
	}
	
	@Override
	public void applyContext(ObjectMap params) {
		this.params = params;
		// Keeps the state at the start so that isPauseRequested reacts only to a change.
		this.screen = ((GameScreen)params.get("screen")).getState();
		active = false;
		paused = true;
		holding = true;
	}
	
	/**
	 * True only when the current state is Paused and differs from the state recorded in
	 * applyContext.
	 */
	protected boolean isPauseRequested() {
		GameState currScreen = ((GameScreen)params.get("screen")).getState();
		if (screen != currScreen && currScreen == GameState.Paused) { 
			return true;
		}
		return false;
	}

}
