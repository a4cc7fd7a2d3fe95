package com.elverix.onelifequest.board;

public class CellPattern {
	private CellPattern next;

	/*
	 * pairs of cell position and filled state
	 */
	public final int[] offsets;


	public CellPattern(int ...offsets) {
		this.offsets = offsets;
	}

	public CellPattern append(int ...offsets) {
		// Appended patterns form a chain of alternatives, each added at the tail.
		if (next == null) {
			next = new CellPattern(offsets);
		} else {
			next.append(offsets);
		}
		return this;
	}

	/*
	 * positions index a 3x3 neighbourhood centred on (x, y), row by row;
	 * if this pattern fails, the appended one is tried
	 */
	public boolean matches(Cell[][] cells, int x, int y) {
		boolean result = true;
		for (int i = 0; i < offsets.length; i+=2) {
			int pos = offsets[i];
			int filled = offsets[i + 1];
			// Position 4 is the centre; for example position 1 gives (x, y - 1) and position 5
			// gives (x + 1, y).
			int px = x + (pos % 3) - 1;
			int py = y + (pos / 3) - 1;
			// A neighbour outside the grid counts as empty, so edge cells can still match.
			int cellFilled = px >= 0 && px < cells[0].length 
					&& py >= 0 && py < cells.length && cells[py][px].shape != null ? 1 : 0;
			if (cellFilled != filled) {
				result = false;
				break;
			}
		}
		// A failed pattern falls back to the next one in the chain, which makes the chain an OR of
		// patterns.
		if (!result && next != null) {
			result = next.matches(cells, x, y);
		}
		return result;
	}
}
