package com.elverix.onelifequest.util;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * One cached border sprite: the shape it draws and its atlas region.
 */
public class Tile {
	/**
	 * Both references are kept as given, and shape is untyped, so readers must cast it.
	 */
	private final Object shape;
	private final TextureRegion region;

	public Tile(Object shape, TextureRegion region) {
		this.shape = shape;
		this.region = region;
	}

	public Object getShape() {
		return shape;
	}

	public TextureRegion getRegion() {
		return region;
	}
}
