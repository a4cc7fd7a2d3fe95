package com.elverix.onelifequest.board;

import com.elverix.onelifequest.entity.MonsterType;

public class LevelSpec {
	/**
	 * The Monster type placed at each listed position.
	 */
	public final MonsterType kind;

	/*
	 * The positions at which Monsters of kind are placed.
	 * 
	 * If it starts with -1 it has the following format:
	 * cells[0] = -1
	 * cells[1] = begin
	 * cells[2] = end
	 * cells[3] = step
	 * All the Monsters from begin to end (inclusive) with a certain step 
	 * will be set to kind.
	 * 
	 * If it starts with -2, cells[1] and cells[2] give begin and end
	 * (inclusive) and every position between them is set to kind.
	 */
	public final int[] cells;

	/**
	 * Cells are either explicit positions or a range form marked by -1 or -2 in the first entry.
	 */
	public LevelSpec(MonsterType kind, int ...cells) {
		this.kind = kind;
		this.cells = cells;
	}
}
