/*
 * A monster projectile that flies in a fixed direction at 480 units per second. Each update moves
 * it by velocity times delta and keeps the previous position in prevX and prevY.
 */
package com.elverix.onelifequest.entity;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

public class Missile {
	public float x;
	public float y;
	public float startX;
	public float startY;
	public float prevX;
	public float prevY;
	public boolean expired;
	public final float angle;
	public float width;
	public float height;
	public float velocityX;
	public float velocityY;
	public float speed;
	public int damage;
	private TextureRegion region;

	public Missile(float x, float y, float angle, int damage, TextureRegion region) {
		this.angle = angle;
		this.speed = 480;
		// The angle is in degrees: 0 gives a velocity of (480, 0) and 90 gives (0, 480).
		this.velocityX = MathUtils.cosDeg(angle) * speed;
		this.velocityY = MathUtils.sinDeg(angle) * speed;
		this.region = region;
		this.width = 16;
		this.height = 8;
		this.x = x;
		this.y = y;
		this.startX = x;
		this.startY = y;
		this.prevX = x;
		this.prevY = y;
		this.damage = damage;
	}

	public void update(float delta) {
		this.prevX = x;
		this.prevY = y;
		this.x += velocityX * delta;
		this.y += velocityY * delta;
	}

	public void draw(SpriteBatch batch) {
		// Rotates about the region's centre by angle - 180, so a missile flying at 180 degrees,
		// toward negative x, is drawn unrotated.
		batch.draw(region, x, y, width / 2f, height / 2f, width, height, 1, 1, angle - 180);
	}

}
