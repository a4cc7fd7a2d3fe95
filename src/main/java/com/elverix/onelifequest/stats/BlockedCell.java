/*
 * Lists the purchasable blocked-cell items, currently just Bomb. Each has a localized label, a
 * price counter, a usage counter that starts at zero, and an icon.
 */
package com.elverix.onelifequest.stats;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.data.Counter;
import com.elverix.onelifequest.data.Localization;

public enum BlockedCell
{
	Bomb(Localization.get("blocked_cell_bomb"), 5000);
	
	/**
	 * Holds the text that Localization.get returned for the key when the enum was created, not the
	 * key itself.
	 */
	public final String lookupKey;
	public final Counter price, usage;
	
	private BlockedCell(String lookupKey, int price)
	{
		this.lookupKey = lookupKey;
		this.price = new Counter(price);
		this.usage = new Counter(0L);
	}
	
	public TextureRegion getTexture()
	{
		switch(this)
		{
		case Bomb:
			return Assets.bombIcon;
		
		}
		
		return null;
	}
}
