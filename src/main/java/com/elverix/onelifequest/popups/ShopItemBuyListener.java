/*
 * Handles a click on a crystal-for-gold shop item. When the button is enabled and crystals cover
 * the item's price, it takes the price from crystals and adds the item's amount to gold, then
 * refreshes the HUD.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.data.GameData;

class ShopItemBuyListener extends ClickListener {
	final ShopItemView item;
	private final HudManager manager;

	ShopItemBuyListener(ShopItemView item, HudManager manager) {
		this.item = item;
		this.manager = manager;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(!item.buyButton.isDisabled()){
			// Crystals are checked again because the disabled state only reflects crystals as of
			// the last refresh().
			if(GameData.crystals.get() >= item.price.get()){
				GameData.crystals.add(-item.price.get());
				GameData.gold.add(item.amount.get());
			}
			
			// Runs even when nothing was bought, so all shop buttons re-evaluate against current
			// balances.
			manager.update();
		}

	}
}
