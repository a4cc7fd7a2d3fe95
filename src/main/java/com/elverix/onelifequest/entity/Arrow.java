/*
 * A straight-flying arrow that starts moving right at 400 units per second. Each update saves the
 * current position in prevX and prevY and then moves by velocity times delta, so both the old and
 * the new position are available after a step. The index and the owning bow type are fixed at
 * creation.
 */
package com.elverix.onelifequest.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Arrow {
	public float x;
	public float y;
	public float startX;
	public float startY;
	public float prevX;
	public float prevY;
	public float width;
	public float height;
	public float velocityX;
	public float velocityY;
	public float speed;
	public final int index;
	public final BowType owner;

	private TextureRegion region;

	public Arrow(BowType owner, float x, float y, int index, TextureRegion region) {
		this.owner = owner;
		this.speed = 400;
		this.velocityX = speed;
		this.velocityY = 0;
		this.region = region;
		this.width = 35;
		this.height = 6;
		this.x = x;
		this.y = y;
		this.startX = x;
		this.startY = y;
		this.prevX = x;
		this.prevY = y;
		this.index = index;
	}

	public void update(float delta) {
		this.prevX = x;
		this.prevY = y;
		this.x += velocityX * delta;
		this.y += velocityY * delta;
	}

	public void draw(SpriteBatch batch) {
		batch.draw(region, x, y, width, height);
	}

}
