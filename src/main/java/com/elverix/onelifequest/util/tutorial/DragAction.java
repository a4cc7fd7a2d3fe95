/*
 * Tutorial step that outlines the board area between two cells and slides a hand from the first
 * cell to the second, prompting a drag. applyContext takes the stage controller from params under
 * "world" and caches both Cell objects and their screen positions. update loops a hold phase of
 * holdTime seconds, with the hand moving, and a pause phase of pauseTime seconds, with the hand
 * resting on the target, until isTileChanged sees the two cells swapped and sets active.
 */
package com.elverix.onelifequest.util.tutorial;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.ObjectMap;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.board.Board;
import com.elverix.onelifequest.board.Cell;
import com.elverix.onelifequest.board.StageController;

public class DragAction extends Widget {
	private StageController world;
	private Cell fromTile, toTile;
	private float fromX, fromY;
	private float toX, toY;
	private int fromCol, fromRow;
	private int toCol, toRow;
	private float holdTimer, pauseTimer;
	private boolean holding, pausing;
	private float holdTime, pauseTime;
	
	public DragAction(int fromCol, int fromRow, int toCol, int toRow) {
		super(TutorialInput.BoardDrag);
		this.fromCol = fromCol;
		this.fromRow = fromRow;
		this.toCol = toCol;
		this.toRow = toRow;
		this.holdTime = 1.0f;
		this.pauseTime = 0.5f;
	}
	
	/**
	 * Recomputes the screen positions from the current column and row fields and restarts the hold
	 * animation from zero. It keeps the cached Cell objects.
	 */
	private void loadTiles() {
		Board b = world.getBoard();
		fromX = b.getCellX(fromCol);
		fromY = b.getCellY(fromRow);
		toX = b.getCellX(toCol);
		toY = b.getCellY(toRow);
		active = false;
		paused = true;
		holding = true;
		pausing = false;
		holdTimer = pauseTimer = 0f;
	}
	
	@Override
	public void update(float delta) {
		// Once active, the step stops animating and checking.
		if (!isActive()) {
			if (isTileChanged()) {
				active = true;
				paused = false;
			}
			
			// The phases alternate, each switching only after its timer exceeds its limit. With
			// holdTime 1.0 and pauseTime 0.5, one loop lasts just over 1.5 seconds.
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
		float startX = fromX;
		float endX = toX;
		float startY = fromY;
		float endY = toY;
		// Orders each axis so the outline starts at the lower corner. For example, fromX 128 and
		// toX 64 give startX 64, and with the added 32 a width of 96.
		if (toX < fromX) {
			startX = toX;
			endX = fromX;
		}
		if (toY < fromY) {
			startY = toY;
			endY = fromY;
		}
		float width = (endX - startX) + 32f;
		float height = (endY - startY) + 32f;
		
		Assets.outlinePatch.draw(sb, startX, startY, width, height);
		if (holding) {
			float percentDone = holdTimer/holdTime;
			// The hand moves from the source position to the target as holdTimer runs from 0 to
			// holdTime, and is drawn 48 below the interpolated point.
			float x = Interpolation.linear.apply(fromX, toX, percentDone);
			float y = Interpolation.linear.apply(fromY, toY, percentDone);
			sb.draw(Assets.handTouchRegion, x, y - 48f, 48f, 64f);
		} else if (pausing) {
			sb.draw(Assets.handTouchRegion, toX, toY - 48f, 48f, 64f);
		}
	}
	@Override
	public void applyContext(ObjectMap params) {
		world = (StageController)params.get("world");
		Board b = world.getBoard();
		fromTile = b.getCell(fromCol, fromRow);
		toTile = b.getCell(toCol, toRow);
		fromX = b.getCellX(fromCol);
		fromY = b.getCellY(fromRow);
		toX = b.getCellX(toCol);
		toY = b.getCellY(toRow);
		active = false;
		paused = true;
		holding = true;
	}
	
	/**
	 * Returns true only when the tracked source cell now sits at the target position and the
	 * tracked target cell has left it. For example, from (2,3) to (3,3): after a swap the source
	 * cell reports (3,3) and the target cell (2,3). If the source cell moved anywhere else, its
	 * new position becomes the drag source and the animation restarts, while the target stays the
	 * same.
	 */
	protected boolean isTileChanged() { 
		if (fromTile.column != fromCol || fromTile.row != fromRow) {
			if (fromTile.column == toCol && fromTile.row == toRow) {
				if (toTile.column != toCol || toTile.row != toRow) {
					return true;
				}
			}
			fromCol = fromTile.column;
			fromRow = fromTile.row;
			loadTiles();
		} 
		return false;
	}
	
	
	
	
}
