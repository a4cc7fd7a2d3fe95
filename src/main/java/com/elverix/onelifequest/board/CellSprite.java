/*
 * Maps each sprite shape to a group number and a CellPattern, so that every constant can be tested
 * against a cell's 3x3 neighbourhood and all that fit are collected. Every pattern requires the
 * centre, position 4, to be filled, and several shapes can match the same cell.
 */
package com.elverix.onelifequest.board;

public enum CellSprite {
	CELL_FULL(0, new CellPattern(4, 1)),
	
	/**
	 * The appended pattern is an alternative. Either centre plus position 1 (x, y-1) or centre
	 * plus position 3 (x-1, y) satisfies this shape.
	 */
	FILLED_BOTTOM_LEFT(1, new CellPattern(1, 1, 4, 1).append(3, 1, 4, 1)),
	FILLED_BOTTOM_RIGHT(1, new CellPattern(1, 1, 4, 1).append(5, 1, 4, 1)),
	FILLED_TOP_LEFT(1, new CellPattern(7, 1, 4, 1).append(3, 1, 4, 1)),
	FILLED_TOP_RIGHT(1, new CellPattern(7, 1, 4, 1).append(5, 1, 4, 1)),
	
	/**
	 * Both orthogonal neighbours must be filled while the diagonal between them is empty. For this
	 * constant that is positions 3 and 1 filled and 0 (x-1, y-1) empty.
	 */
	EMPTY_BORDER_BOTTOM_LEFT(2, new CellPattern(3, 1, 0, 0, 1, 1, 4, 1)),
	EMPTY_BORDER_BOTTOM_RIGHT(2, new CellPattern(5, 1, 2, 0, 1, 1, 4, 1)),
	EMPTY_BORDER_TOP_LEFT(2, new CellPattern(3, 1, 6, 0, 7, 1, 4, 1)),
	EMPTY_BORDER_TOP_RIGHT(2, new CellPattern(5, 1, 8, 0, 7, 1, 4, 1)),
	
	BORDER_STRAIGHT_BOTTOM_LEFT(3, new CellPattern(3, 1, 1, 0, 4, 1)),
	BORDER_STRAIGHT_BOTTOM_RIGHT(3, new CellPattern(5, 1, 1, 0, 4, 1)),
	BORDER_STRAIGHT_LEFT_BOTTOM(3, new CellPattern(3, 0, 1, 1, 4, 1)),
	BORDER_STRAIGHT_LEFT_TOP(3, new CellPattern(3, 0, 7, 1, 4, 1)),
	BORDER_STRAIGHT_RIGHT_BOTTOM(3, new CellPattern(5, 0, 1, 1, 4, 1)),
	BORDER_STRAIGHT_RIGHT_TOP(3, new CellPattern(5, 0, 7, 1, 4, 1)),
	BORDER_STRAIGHT_TOP_LEFT(3, new CellPattern(3, 1, 7, 0, 4, 1)),
	BORDER_STRAIGHT_TOP_RIGHT(3, new CellPattern(5, 1, 7, 0, 4, 1)),
	
	/**
	 * Both named orthogonal neighbours must be empty. For BOTTOM_LEFT that is position 3 (x-1, y)
	 * and position 1 (x, y-1).
	 */
	BORDER_CURVE_BOTTOM_LEFT(4, new CellPattern(3, 0, 1, 0, 4, 1)),
	BORDER_CURVE_BOTTOM_RIGHT(4, new CellPattern(5, 0, 1, 0, 4, 1)),
	BORDER_CURVE_TOP_LEFT(4, new CellPattern(3, 0, 7, 0, 4, 1)),
	BORDER_CURVE_TOP_RIGHT(4, new CellPattern(5, 0, 7, 0, 4, 1));

	public final int group;
	public CellPattern pattern;

	private CellSprite(int group, CellPattern pattern) {
		this.group = group;
		this.pattern = pattern;
	}
}
