/*
 * Holds an 8-row by 9-column grid of Cell objects, indexed cells[row][column] with row 0 at the
 * bottom, and maps it onto world space in 32-unit squares, centred horizontally and raised 10
 * units. A level comes either from a text layout parsed by loadLevel or from groups of four
 * same-shaped tiles placed by generate, and toLevelString writes the grid back top row first.
 * selectLine turns a touch point and drag direction into an unbroken run of cells handed to the
 * ScrollingRow, render draws the grid and then that row over it, and findMatches looks for
 * straight runs of four. A null shape marks a blocked cell, while TileShape.Empty is an open cell
 * with no tile.
 */
package com.elverix.onelifequest.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.board.tile.ScrollingRow;
import com.elverix.onelifequest.board.tile.TileShape;

public class Board {
	
	/**
	 * Tint that Cell.draw applies to filled background pieces on alternating cells.
	 */
	static final Color BACKGROUND_COLOR = new Color(0.95f, 0.95f, 0.95f, 1);
	
	/**
	 * targetCount is set by generate to the adjusted tile count; emptyCount is recomputed as a
	 * side effect of each isCleared call.
	 */
	public int targetCount, emptyCount;
	
	private Cell[][] cells;
	private ScrollingRow selection;
	private float originX, originY;
	/**
	 * Buffers reused by every findMatches call; the Array it returns is one of the match lists, so
	 * the next call clears it.
	 */
	private Array leftMatches = new Array(8);
	private Array leftVisited = new Array(8);
	private Array rightMatches = new Array(8);
	private Array rightVisited = new Array(8);
	/**
	 * Package-visible so Cell can ask it for the background pieces of its square.
	 */
	TileSpriteCache tileFactory;
	private boolean scrolling;
	
	public Board() {
		cells = new Cell[8][9];
		// Centres the 288-unit board in the viewport's world width, so the viewport must already
		// be sized when a Board is built.
		originX = (OneLifeQuest.viewport.getWorldWidth() - getBoardWidth()) / 2;
		originY = 10;
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 9; j++) {
				// Cell takes column then row, so cells[i][j] is column j of row i.
				cells[i][j] = new Cell(this, j, i);
			}
		}
		selection = new ScrollingRow(this);
		tileFactory = new TileSpriteCache();
	}

	public void setScrolling(boolean scrolling) {
		this.scrolling = scrolling;
	}

	public float getOriginX() {
		return originX;
	}

	public float getCellX(int i) {
		return i * 32 + originX;
	}
	
	/**
	 * The int cast truncates toward zero, so an x up to 32 units left of the origin still gives
	 * column 0; check containsPoint first.
	 */
	public int columnAt(float x) {
		return (int) ((x - originX) / 32);
	}

	/**
	 * Steps from (x, y) by (stepX, stepY), adding one for each next cell with the same shape that
	 * is not in visited; depth starts at 1 to count (x, y) itself. Example: a circle with three
	 * circles above it and a blocked cell above those, stepping (0, 1), returns 4.
	 */
	public int countChain(int stepX, int stepY, int x, int y, int depth, TileShape shape, Array visited) {
		return y + stepY < 0 || x + stepX < 0 || x + stepX >= 9 || y + stepY >= 8
				|| cells[y + stepY][x + stepX].shape == null
				|| cells[y + stepY][x + stepX].shape != shape
				|| visited.contains(cells[y + stepY][x + stepX], true) ? depth
				: countChain(stepX, stepY, x + stepX, y + stepY, depth + 1, shape, visited);
	}

	/**
	 * Takes column then row, the reverse of the array index order.
	 */
	public Cell getCell(int x, int y) {
		return cells[y][x];
	}

	public void render(SpriteBatch batch) {
		Assets.boardBackground.draw(batch, 0, 0, OneLifeQuest.viewport.getWorldWidth(), 276);

		// One slot per cell of the longest possible selection, a full 9-cell row; (-1, -1) never
		// matches a real cell.
		int[][] coords = new int[][] { { -1, -1 }, { -1, -1 }, { -1, -1 }, { -1, -1 }, { -1, -1 }, { -1, -1 },
				{ -1, -1 }, { -1, -1 }, { -1, -1 } };

		// Cells held by a moving selection are recorded so their shapes are skipped below;
		// selection.draw runs after the grid, on top of it.
		if (selection.isMoving()) {
			for (int i = 0; i < selection.getTiles().size; i++) {
				Cell c = (Cell) selection.getTiles().get(i);
				coords[i][0] = c.column;
				coords[i][1] = c.row;
			}
		}

		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 9; j++) {
				boolean shouldDrawShapes = true;
				for (int k = 0; k < coords.length; k++) {
					if (coords[k][0] == j && coords[k][1] == i) {
						shouldDrawShapes = false;
						break;
					}
				}
				cells[i][j].draw(batch, originX + j * 32, originY + i * 32, shouldDrawShapes);
			}
		}

		selection.draw(batch);
	}

	public void setCell(TileShape shape, int x, int y) {
		cells[y][x].shape = shape;
	}

	/**
	 * Line i fills row 7 - i, so the first line is the top row, and character k goes to column k;
	 * a character matching no shape symbol makes the cell blocked. More than 8 lines or 9
	 * characters index outside the grid, and cells past the end of a short line keep their old
	 * shape.
	 */
	public void loadLevel(String levelString) {
		String[] lines = levelString.split("\n");

		for (int i = 0; i < lines.length; i++) {
			int j = 8 - i - 1;
			for (int k = 0; k < lines[i].length(); k++) {
				char c = lines[i].charAt(k);
				if (c == TileShape.Square.symbol) {
					setCell(TileShape.Square, k, j);
				} else if (c == TileShape.Rhombus.symbol) {
					setCell(TileShape.Rhombus, k, j);
				} else if (c == TileShape.Triangle.symbol) {
					setCell(TileShape.Triangle, k, j);
				} else if (c == TileShape.Circle.symbol) {
					setCell(TileShape.Circle, k, j);
				} else if (c == TileShape.Hexagon.symbol) {
					setCell(TileShape.Hexagon, k, j);
				} else if (c == TileShape.Heart.symbol) {
					setCell(TileShape.Heart, k, j);
				} else if (c == TileShape.Empty.symbol) {
					setCell(TileShape.Empty, k, j);
				} else {
					setCell(null, k, j);
				}
			}
		}
	}

	/**
	 * Turns poorly enclosed open interior cells into blocked ones; border cells never change.
	 * Strict mode counts only blocked neighbours, non-strict also counts open ones. Rows go
	 * bottom-up in place, so a cell blocked here counts as the blocked left neighbour of the next
	 * cell in its row.
	 */
	public void removeDeadEnds(boolean strict) {
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 9; j++) {
				if (cells[i][j].shape == TileShape.Empty) {
					boolean shouldRemove = false;
					boolean notStarted = j == 0 || j == 8 || i == 0 || i == 7;
					if (!notStarted) {
						int blocks = 0;
						int edges = 0;
						// neighbours in the same row and the row above
						for (int k = 3; k < 9; k++) {
							// k = 3 and 5 give left and right (dy 0); k = 6, 7, 8 give upper-left,
							// above and upper-right (dy +1).
							if (k == 4) {
								continue;
							}
							int dx = k % 3 - 1;
							int dy = k / 3 - 1;
							boolean neighborBlocked = strict ? (cells[i + dy][j + dx].shape == null)
									: (cells[i + dy][j + dx].shape == null
											|| cells[i + dy][j + dx].shape == TileShape.Empty);

							if (neighborBlocked) {
								if (k == 0 || k == 2 || k == 6 || k == 8) {
									blocks++;
								} else {
									edges++;
								}
							}
						}

						// Removal needs fewer than two blocked upper corners and fewer than three
						// blocked sides. Example: non-strict, left and right open, above filled,
						// both corners filled gives edges 2, blocks 0, so the cell goes unless the
						// check below keeps it.
						shouldRemove = blocks < 2 && edges <= 2;

						// Keeps the cell when the cell two rows down is blocked and either lower
						// diagonal is blocked; those rows are already processed.
						boolean skipCond = i > 1 && shouldRemove && cells[i - 2][j].shape == null
								&& (cells[i - 1][j - 1].shape == null || cells[i - 1][j + 1].shape == null);
						if (skipCond) {
							shouldRemove = false;
						}
					}

					if (shouldRemove) {
						cells[i][j].shape = null;
					}
				}
			}
		}
		refreshCells();
	}

	public boolean containsPoint(float x, float y) {
		return x >= originX && x < originX + getBoardWidth() && y >= originY && y < originY + getBoardHeight();
	}

	/**
	 * Precondition: origin lies on the board, because row and column index the array unchecked.
	 * Ties in dir count as vertical.
	 */
	public boolean selectLine(Vector2 origin, Vector2 dir) {
		boolean success = false;

		// 0 = horizontal, 1 = vertical
		int direction = Math.abs(dir.x) > Math.abs(dir.y) ? 0 : 1;

		selection.clearTiles();
		selection.setDirection((byte) direction);

		int col = (int) ((origin.x - originX) / 32);
		int row = (int) ((origin.y - originY) / 32);

		if (cells[row][col].shape != null) {
			// The whole row or column is scanned from index 0: a blocked cell before the start
			// discards what was collected, and the first blocked cell at or after it ends the run.
			// Example: horizontal, blocked at columns 2 and 6, start at 4 gives columns 3 to 5.
			// Open Empty cells are not null, so they join the run.
			int length = direction == 1 ? 8 : 9;
			int testLimit = direction == 1 ? row : col;
			Array tiles = new Array();
			for (int k = 0; k < length; k++) {
				int j = 0;
				Cell selected;
				if (direction == 1) {
					j = k;
					selected = cells[j][col];
				} else {
					j = k;
					selected = cells[row][j];
				}
				if (selected.shape != null || j >= testLimit) {
					if (selected.shape != null) {
						tiles.add(selected);
					} else {
						break;
					}
				} else {
					tiles.clear();
				}
			}
			if (tiles.size != 0) {
				// Wrap size in world units: one cell thick, tiles.size cells long.
				float w = direction == 1 ? 32 : tiles.size * 32;
				float h = direction == 1 ? tiles.size * 32 : 32;
				Cell first = (Cell) tiles.get(0);
				selection.setOrigin(originX + first.column * 32, originY + first.row * 32);
				selection.setCell(col, row);
				selection.setWrap(w, h);
				selection.setTiles(tiles);
				success = true;
			}
		}
		return success;
	}

	public float getOriginY() {
		return originY;
	}

	public float getCellY(int i) {
		return i * 32 + originY;
	}

	public int rowAt(float y) {
		return (int) ((y - originY) / 32);
	}

	public float getBoardWidth() {
		return 288;
	}

	/**
	 * Places tiles in groups of four, filling cells row by row from the bottom-left; cells after
	 * the last group keep their shape.
	 */
	public void generate(int count) {
		refreshCells();

		TileShape[] shapes = { TileShape.Rhombus, TileShape.Heart, TileShape.Square, TileShape.Triangle,
				TileShape.Circle, TileShape.Hexagon };
		Array arr = new Array(shapes);
		arr.shuffle();
		// count is raised to at least 4, adjusted by count % 4 (6 becomes 8) and lowered in steps
		// of 4 to at most 72, the number of cells.
		if (count < 4) {
			count = 4;
		}
		if (count % 4 != 0) {
			count += count % 4;
		}

		while (count > 72) {
			count -= 4;
		}
		targetCount = count;

		TileShape last = null;
		int x = -1;
		int y = 0;
		int heart = 0;
		TileShape prevLast = null;

		while (count > 0) {
			TileShape selected = TileShape.Heart;
			int index = 0;
			// The first group stays Heart, so Heart leaves the shuffled list; later groups use
			// each remaining shape once in shuffled order, then random picks.
			if (targetCount != count) {
				if (arr.size > 0) {
					selected = (TileShape) arr.pop();
				} else {
					index = (int) (Math.random() * shapes.length);
					selected = shapes[index];
				}
			} else {
				arr.removeValue(TileShape.Heart, true);
			}

			// Redraws until the shape differs from the previous two groups and, once three heart
			// groups exist, is not Heart.
			while (selected == last || selected == prevLast
					|| (selected == TileShape.Heart && heart == 3)) {
				index = (int) (Math.random() * shapes.length);
				selected = shapes[index];
			}
			heart = selected == TileShape.Heart ? heart + 1 : heart;
			for (int i = 0; i < 4; i++) {
				x++;
				if (x >= 9) {
					x = 0;
					y++;
				}

				// Stops once filling passes the top row.
				if (y >= 8) {
					break;
				}
				setCell(selected, x, y);
			}
			prevLast = last;
			last = selected;
			count -= 4;
		}
	}

	public float getBoardHeight() {
		return 256;
	}

	public ScrollingRow getSelection() {
		return selection;
	}

	/**
	 * Does not rebuild sprites; refreshCells does that.
	 */
	public void clearAll() {
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 9; j++) {
				cells[i][j].shape = TileShape.Empty;
			}
		}
	}

	public Cell[][] getCells() {
		return cells;
	}

	/**
	 * True only when all 72 cells are blocked or open.
	 */
	public boolean isCleared() {
		boolean result = false;

		this.emptyCount = 0;
		for (int i = 0; i < 8; i++) {
			for (int k = 0; k < 9; k++) {
				if (cells[i][k].shape == null || cells[i][k].shape == TileShape.Empty) {
					this.emptyCount++;
				}
			}
		}

		result = emptyCount == 72;
		return result;
	}

	/**
	 * Each column is scanned twice, bottom-up into the left buffers and top-down into the right
	 * ones, each pass with its own visited set, so the passes may pick different four-cell windows
	 * from a longer run; the longer list is returned, the left one on a tie.
	 */
	public Array findMatches() {

		leftMatches.clear();
		rightMatches.clear();
		leftVisited.clear();
		rightVisited.clear();

		for (int k = 0; k < 9; k++) {
			for (int j = 0; j < 8; j++) {
				if (cells[j][k].shape == null || cells[j][k].shape == TileShape.Empty
						|| leftVisited.contains(cells[j][k], true)) {
					continue;
				}

				TileShape shape = cells[j][k].shape;
				// Only i = 1, 3, 5, 7 pass; index becomes -3, -1, 1, 3, which Java's truncating %
				// and / split into steps (0,-1), (-1,0), (1,0), (0,1): down, left, right, up.
				for (int i = 0; i < 9; i++) {
					if (i == 4 || i == 0 || i == 2 || i == 6 || i == 8) {
						continue;
					}

					int index = 0;
					index += i % 3 - 1;
					index += (i / 3 - 1) * 3;
					// A run of four or more records exactly the first four cells from here and
					// marks them visited so no later start reuses them; the first direction that
					// succeeds ends the search for this cell.
					if (countChain(index % 3, index / 3, k, j, 1, shape, leftVisited) >= 4) {

						Integer[][] chains = new Integer[4][2];
						for (int l = 0; l < 4; l++) {
							int px = l * (index % 3) + k;
							int py = (l * (index / 3) + j);
							chains[l][0] = px;
							chains[l][1] = py;
							leftVisited.add(cells[py][px]);
						}
						Match m = new Match(chains);
						m.shape = shape;
						leftMatches.add(m);
						break;
					}
				}
			}

			// Same search as above, from the top row down.
			for (int j = 7; j >= 0; j--) {
				if (cells[j][k].shape == null || cells[j][k].shape == TileShape.Empty
						|| rightVisited.contains(cells[j][k], true)) {
					continue;
				}

				TileShape shape = cells[j][k].shape;
				for (int i = 0; i < 9; i++) {
					if (i == 4 || i == 0 || i == 2 || i == 6 || i == 8) {
						continue;
					}

					int index = 0;
					index += i % 3 - 1;
					index += (i / 3 - 1) * 3;
					if (countChain(index % 3, index / 3, k, j, 1, shape, rightVisited) >= 4) {

						Integer[][] chains = new Integer[4][2];
						for (int l = 0; l < 4; l++) {
							int px = l * (index % 3) + k;
							int py = (l * (index / 3) + j);
							chains[l][0] = px;
							chains[l][1] = py;
							rightVisited.add(cells[py][px]);
						}
						Match m = new Match(chains);
						m.shape = shape;
						rightMatches.add(m);
						break;
					}
				}
			}
		}

		return leftMatches.size >= rightMatches.size ? leftMatches : rightMatches;
	}

	/**
	 * Needed after shapes change, because Cell.draw only refetches when its column or row changes.
	 */
	public void refreshCells() {
		for (int i = 0; i < 8; i++) {
			for (int j = 0; j < 9; j++) {
				cells[i][j].refreshSprites();
			}
		}
	}

	/**
	 * Rows are written top to bottom, one line each, matching loadLevel's order, with '0' for
	 * blocked cells.
	 */
	public String toLevelString() {
		StringBuilder raw = new StringBuilder();
		for (int y = cells.length - 1; y >= 0; y--) {
			for (int x = 0; x < cells[y].length; x++) {
				TileShape shape = cells[y][x].shape;
				if (shape != null) {
					raw.append(shape.symbol);
				} else {
					raw.append('0');
				}
			}
			raw.append('\n');
		}
		return raw.toString();
	}
}
