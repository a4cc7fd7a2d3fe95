/*
 * Handles a click on a bone shop item's buy button. While the button is enabled and gold covers
 * the bone's price, it takes the price from gold and adds one to the bone's usage count, then
 * refreshes the whole HUD.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.stats.BlockedCell;

class BoneShopBuyListener extends ClickListener {
	final BoneShopItemView item;
	private final HudManager manager;

	BoneShopBuyListener(BoneShopItemView item, HudManager manager) {
		this.item = item;
		this.manager = manager;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		BlockedCell bone = item.boneData;
		if(!item.buyButton.isDisabled()){
			// Gold is checked again at click time because the button's disabled state only
			// reflects gold as of the last refresh().
			if(GameData.gold.get() >= bone.price.get()){
				GameData.gold.add(-bone.price.get());
				bone.usage.add(1);
			}
			
			// Runs whenever the button is enabled, even if nothing was bought, so every shop view
			// can re-evaluate its own buy button against the new gold total.
			manager.update();
		}

	}
}
