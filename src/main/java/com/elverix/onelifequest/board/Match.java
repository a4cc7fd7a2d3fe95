/*
 * Records one run found by Board.findMatches: its shape and four [column, row] pairs in chain
 * order, which toString prints as "[x,y], " each.
 */
package com.elverix.onelifequest.board;

import com.badlogic.gdx.utils.Array;
import com.elverix.onelifequest.board.tile.TileShape;

public class Match {
	public TileShape shape;
	public Array<Integer[]> cells;
	
	public Match(Integer[][] chains) {
		cells = new Array(chains);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		for(Object obj : cells) {
			Integer[] c = (Integer[]) obj;
			builder.append("[").append(c[0]).append(",").append(c[1]).append("]").append(", ");
		}
		return builder.toString();
	}
}
