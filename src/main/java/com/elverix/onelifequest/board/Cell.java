/*
 * Represents one grid square: a null shape draws the blocked tile, any other shape draws
 * background pieces from the board's TileSpriteCache and then, unless suppressed, the shape icon.
 * The pieces are fetched on the first draw and kept until the cell's column or row changes or
 * refreshSprites is called.
 */
package com.elverix.onelifequest.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.board.tile.TileShape;
import com.elverix.onelifequest.util.Tile;

public class Cell {
	public TileShape shape;
	public int column, row;
	/**
	 * Start at -1 so the first draw always fetches the pieces.
	 */
	private int lastRow, lastColumn;
	final Board board;
	private Array sprites;

	public Cell(Board board, int column, int row) {
		this.board = board;
		this.shape = TileShape.Empty;
		this.column = column;
		this.row = row;
		lastRow = -1;
		lastColumn = -1;
		sprites = new Array();
	}

	/**
	 * Replaces the cached pieces with a fresh lookup for this cell's current column and row.
	 */
	public void refreshSprites() {
		sprites.clear();
		sprites.addAll(board.tileFactory.findMatches(board, column, row));
	}

	public void draw(SpriteBatch batch, float x, float y, boolean drawShape) {

		float renderX = x + 0;
		float renderY = y + 0;

		if (this.shape != null) {

			if (lastColumn != column || lastRow != row) {
				lastColumn = column;
				lastRow = row;
				sprites.clear();
				sprites.addAll(board.tileFactory.findMatches(board, column, row));
			}

			for (Object obj : sprites) {
				Tile tile = (Tile) obj;
				CellSprite sprite = (CellSprite) tile.getShape();

				// Since 9 is odd, row * 9 + column has the parity of row + column, so even values
				// form a checkerboard: (0,0) is tinted, (0,1) and (1,0) are not.
				int zebraHue = row * 9 + column;

				// tint filled pieces on every other cell
				if (zebraHue % 2 == 0) {
					switch (sprite) {
					case CELL_FULL:
					case FILLED_BOTTOM_LEFT:
					case FILLED_BOTTOM_RIGHT:
					case FILLED_TOP_LEFT:
					case FILLED_TOP_RIGHT:
						batch.setColor(Board.BACKGROUND_COLOR);
						break;
					default:
						break;
					}
				}

				batch.draw((TextureRegion) tile.getRegion(), renderX, renderY, 32, 32);

				// Reset after each piece so the tint does not leak into later draws.
				batch.setColor(Color.WHITE);
			}

			// False while the cell belongs to a moving selection; an Empty cell gets no icon
			// either, as no branch below matches it.
			if (!drawShape) {
				return;
			}

			if (this.shape == TileShape.Rhombus) {
				batch.draw(Assets.rhombus, renderX, renderY, 32, 32);
			} else if (this.shape == TileShape.Square) {
				batch.draw(Assets.square, renderX, renderY, 32, 32);
			} else if (this.shape == TileShape.Triangle) {
				batch.draw(Assets.triangle, renderX, renderY, 32, 32);
			} else if (this.shape == TileShape.Heart) {
				batch.draw(Assets.heart, renderX, renderY, 32, 32);
			} else if (this.shape == TileShape.Hexagon) {
				batch.draw(Assets.hexagon, renderX, renderY, 32, 32);
			} else if (this.shape == TileShape.Circle) {
				batch.draw(Assets.circle, renderX, renderY, 32, 32);
			}
		} else {
			batch.draw(Assets.blockedCell, renderX, renderY, 32, 32);
		}
	}

	@Override
	public String toString() {
		return super.toString() + " [" + column + ", " + row + "]";
	}
}
