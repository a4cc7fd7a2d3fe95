/*
 * Tutorial step that outlines the whole board with a hand at its centre and completes once enough
 * tiles disappear. applyContext takes the board from params under "world", keeps its cell grid and
 * counts the occupied cells. update recounts them each frame through checkMatch while alternating
 * hold and pause phases, and draw swaps the hand image between those phases.
 */
package com.elverix.onelifequest.util.tutorial;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ObjectMap;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.board.Board;
import com.elverix.onelifequest.board.Cell;
import com.elverix.onelifequest.board.StageController;
import com.elverix.onelifequest.board.tile.TileShape;

public class TapAction extends Widget {
	private Cell[][] tiles;
	private float x, y, width, height;
	private int initialCount;
	private float holdTimer, pauseTimer;
	private boolean holding, pausing;
	private float holdTime = 0.5f, pauseTime = 0.5f;
	
	public TapAction() {
		super(TutorialInput.BoardTap);
	}
	
	@Override
	public void update(float delta) {
		if (!isActive()) {
			if (checkMatch()) {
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
		Assets.outlinePatch.draw(sb, x, y, width, height);
		
		// Hold shows the touching hand and pause the plain one. The hand is centred horizontally
		// on the board, with its lower edge 48 below the board's vertical middle.
		sb.draw(pausing ? Assets.handRegion : Assets.handTouchRegion, x + width/2f - 24f, y + height/2f - 48f, 48f, 64f);	
	}
	
	@Override
	public void applyContext(ObjectMap params) {
		initialCount = 0;
		Board b = ((StageController)params.get("world")).getBoard();
		tiles = b.getCells();
		for (Cell[] col : tiles) {
			for (Cell t : col) {
				// A cell counts as occupied when its shape is set and is not Empty; cells with a
				// null shape are skipped.
				if (t.shape != null && t.shape != TileShape.Empty) {
					initialCount++;
				}
			}
		}
		// The outline covers the board's full area, taken once from the board here.
		x = b.getOriginX();
		y = b.getOriginY();
		width = b.getBoardWidth();
		height = b.getBoardHeight();
		active = false;
		paused = true;
		holding = true;
	}
	
	// done once at least four tiles have been cleared since the step started
	public boolean checkMatch() {
		int currCount = 0;
		for (Cell[] col : tiles) {
			for (Cell t : col) {
				if (t.shape != null && t.shape != TileShape.Empty) {
					currCount++;
				}
			}
		}
		// Only the net change counts, so new tiles offset cleared ones. For example, 30 at start,
		// 6 cleared and 3 added leaves 27, a drop of 3, which does not yet complete the step.
		if (initialCount - currCount >= 4) {
			return true;
		}
		return false;
	}
	
}
