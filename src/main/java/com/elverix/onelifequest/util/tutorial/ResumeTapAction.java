/*
 * Tutorial step that prompts the resume button and completes once the game screen's state becomes
 * Running and differs from the state recorded in applyContext. While waiting, it alternates hold
 * and pause phases of 0.5 seconds, moving a hand up and down beneath a fixed outlined box near the
 * horizontal centre.
 */
package com.elverix.onelifequest.util.tutorial;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.ObjectMap;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.screen.GameScreen;
import com.elverix.onelifequest.screen.GameState;

public class ResumeTapAction extends Widget {
	private ObjectMap params;
	private GameState screen;
	private float holdTimer, pauseTimer;
	private boolean holding, pausing;
	private float holdTime = 0.5f, pauseTime = 0.5f;
	/**
	 * Field initializers run in declaration order before the constructor body and read the world
	 * width once. A 480 width puts startX at 224.
	 */
	private float startX = OneLifeQuest.viewport.getWorldWidth()/2f - 16f, startY = 392f;
	/**
	 * endX reuses startX, so the hand moves only vertically, between y 392 and 344.
	 */
	private float endX = startX, endY = startY - 48f;
	
	public ResumeTapAction() {
		super(TutorialInput.ResumeTap);
	}
	
	@Override
	public void update(float delta) {
		if (!isActive()) {
			if (isResumeRequested()) {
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
		float x = w/2f - 24f;
		// The outline is a 48-unit square from y 408 to 456, centred on the current world width.
		// With a 480 width it spans x 216 to 264.
		Assets.outlinePatch.draw(sb, x, 456f - 48f, 48f, 48f);
		// Hold moves the hand up from y 344 to 392 and the pause brings it back down. It is drawn
		// unrotated at 48 by 64, shifted 48 down.
		if (holding) {
			float percentDone = holdTimer/holdTime;
			float x2 = Interpolation.linear.apply(endX, startX, percentDone);
			float y2 = Interpolation.linear.apply(endY, startY, percentDone);
			sb.draw(Assets.handRegion, x2, y2 - 48f, 48f, 64f);
		} else if (pausing) {
			float percentDone = pauseTimer/holdTime;
			float x2 = Interpolation.linear.apply(startX, endX, percentDone);
			float y2 = Interpolation.linear.apply(startY, endY, percentDone);
			sb.draw(Assets.handRegion, x2, y2 - 48f, 48f, 64f);
		}
	}
	
	@Override
	public void applyContext(ObjectMap params) {
		this.params = params;
		this.screen = ((GameScreen)params.get("screen")).getState();
		active = false;
		paused = true;
		holding = true;
	}
	
	/**
	 * True only when the current state is Running and differs from the recorded state.
	 */
	protected boolean isResumeRequested() {
		GameState currScreen = ((GameScreen)params.get("screen")).getState();
		if (screen != currScreen && currScreen == GameState.Running) { 
			return true;
		}
		return false;
	}

}
