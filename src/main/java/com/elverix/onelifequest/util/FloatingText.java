/*
 * A label with an icon that moves in a straight line from its start point to its end point over
 * duration seconds. Callers step it with advance, draw it, and drop it once isFinished reports
 * true.
 */
package com.elverix.onelifequest.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FloatingText {
	public String text;
	public float startX, startY, endX, endY;
	public float x, y;
	public float elapsed;
	public float duration;
	
	private BitmapFont font;
	private Color color;
	private TextureRegion region;
	
	public FloatingText(String text, float startX, float startY, float endX, float endY, float duration, BitmapFont font, Color color, TextureRegion region) {
		this.text = text;
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		this.x = startX;
		this.y = startY;
		this.duration = duration;
		this.color = color;
		this.font = font;
		this.region = region;
	}
	
	/**
	 * Linear in elapsed/duration and not clamped, so the last step can overshoot the end point.
	 * For example, start 100, end 140, duration 0.75 and elapsed 0.375 give x = 120.
	 */
	public void advance(float delta) {
		elapsed += delta;
		x = startX + (endX - startX)*(elapsed/duration);
		y = startY + (endY - startY)*(elapsed/duration);
	}
	
	public void draw(SpriteBatch sb) {
		// 32x32 region
		sb.draw(region, x - 32f, y - 24f, 32, 32f);
		font.setColor(color);
		font.draw(sb, text, x, y);
		// The font may be shared with other draws, so its colour is put back to white after this
		// text.
		font.setColor(Color.WHITE);
	}
	
	public boolean isFinished() {
		return elapsed >= duration;
	}
	
}
