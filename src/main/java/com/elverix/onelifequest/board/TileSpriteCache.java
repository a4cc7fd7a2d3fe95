/*
 * Builds one Tile per CellSprite from the shared atlas, keyed by shape and using the lower-cased
 * constant name as the region name. It then answers which tiles fit a board position. findMatches
 * tests every shape's pattern in declaration order and may return several tiles or none.
 */
package com.elverix.onelifequest.board;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.util.Tile;

public class TileSpriteCache {
	private ObjectMap spritesByShape;
	private Array matches;
	private Array spareList;

	public TileSpriteCache() {
		spritesByShape = new ObjectMap();
		matches = new Array();
		spareList = new Array();
		loadSprites(Assets.atlas);
	}

	private void loadSprites(TextureAtlas atlas) {
		for (CellSprite shape : CellSprite.values()) {
			spritesByShape.put(shape, new Tile(shape, atlas.findRegion(shape.toString().toLowerCase())));
		}
	}

	public Array findMatches(Board board, int x, int y) {
		// The same Array is cleared and returned on every call, so a caller that keeps the result
		// must copy it before the next call.
		matches.clear();

		Cell[][] cells = board.getCells();

		for (CellSprite shape : CellSprite.values()) {
			if (shape.pattern.matches(cells, x, y)) {
				matches.add(spritesByShape.get(shape));
			}
		}

		return matches;
	}
}
