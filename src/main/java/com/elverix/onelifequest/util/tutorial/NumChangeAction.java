/*
 * Tutorial step driven by the damage figure rather than by touches. applyContext records a
 * baseline. update polls isDue every frame and alternates a hold and a pause phase of 0.5 seconds
 * each until damage exceeds the baseline. draw outlines a fixed box with a hand moving above and
 * into it.
 */
package com.elverix.onelifequest.util.tutorial;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.ObjectMap;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.stats.UpgradeCosts;

/**
 * Tutorial step that points at the damage upgrade near the right edge until the damage
 * rises.
 */
public class NumChangeAction extends Widget {
	private long startDamage;
	private float holdTimer, pauseTimer;
	private boolean holding, pausing;
	private float holdTime = 0.5f, pauseTime = 0.5f;
	private Rectangle rect;
	private float startX, startY;
	private float endX, endY;
	
	public NumChangeAction() {
		super(TutorialInput.NumChange);
		float w = OneLifeQuest.viewport.getWorldWidth();
		// The box is 80 by 48 with its right edge 10 in from the world width. For example, a 480
		// width puts it at x 390 to 470 and y 180 to 228. The width is read once, at construction.
		rect = new Rectangle(w-90f, 180f, 80f, 48f);
		// The hand's x is fixed at the box centre minus 30, so only y moves, from 300 down to 260.
		startX = rect.x + rect.width/2f - 30f;
		startY = 300f;
		endX = startX;
		endY = 260f;
	}
	
	@Override
	public void update(float delta) {
		if (!isActive()) {
			if (isDue()) {
				active = true;
				paused = false;
			}
			
			// While not done, the hold and pause phases alternate, each switching once its timer
			// exceeds its limit.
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
		Assets.outlinePatch.draw(sb, rect.x, rect.y, rect.width, rect.height);
		// Hold moves the hand from start down to end and the pause moves it back, so the two
		// phases form one round trip. It is drawn rotated 180 degrees about the centre of its 48
		// by 64 image.
		if (holding) {
			float percentDone = holdTimer/holdTime;
			float x = Interpolation.linear.apply(startX, endX, percentDone);
			float y = Interpolation.linear.apply(startY, endY, percentDone);
			sb.draw(Assets.handRegion, x, y - 48f, 24f, 32f, 48f, 64f, 1f, 1f, 180f);
		} else if (pausing) {
			float percentDone = pauseTimer/holdTime;
			float x = Interpolation.linear.apply(endX, startX, percentDone);
			float y = Interpolation.linear.apply(endY, startY, percentDone);
			sb.draw(Assets.handRegion, x, y - 48f, 24f, 32f, 48f, 64f, 1f, 1f, 180f);
		}
	}
	
	@Override
	public void applyContext(ObjectMap params) {
		// Keeps the current damage as a baseline; a higher damage later means an upgrade was bought.
		startDamage = UpgradeCosts.currentDamage();
		active = false;
		paused = true;
		holding = true;
	}
	
	/**
	 * Strictly greater, so unchanged damage keeps the prompt running.
	 */
	protected boolean isDue() {
		return UpgradeCosts.currentDamage() > startDamage;		
	}
	

}
