/*
 * Keeps a list of FloatingText items, each added with a fixed 0.75-second lifetime and the large
 * bordered font. update advances every item and removes the finished ones, and draw renders
 * whatever remains.
 */
package com.elverix.onelifequest.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.elverix.onelifequest.Assets;

/**
 * Manages a set of floating texts.
 */
public class FloatingTextManager {
	
	private Array<FloatingText> texts;
	
	public FloatingTextManager() {
		texts = new Array<FloatingText>(5);
	}
	
	public void update(float delta) {
		
		// Walks backwards so that removeIndex does not shift items not yet visited.
		for (int i = texts.size-1; i >= 0; i--) {
			FloatingText t = texts.get(i);
			t.advance(delta);
			if (t.isFinished()) {
				texts.removeIndex(i);
			}
		}
		
	}
	
	public void draw(SpriteBatch sb) {
		for (FloatingText t : texts) {
			t.draw(sb);
		}
	}
	
	public void add(String text, float startX, float startY, float endX, float endY, Color color, TextureRegion region) {
		FloatingText ft = new FloatingText(text, startX, startY, endX, endY, 0.75f, Assets.largeBorderedFont, color, region);
		texts.add(ft);
	}
	
	
}
