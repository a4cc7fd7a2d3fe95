/*
 * Handles clicks on an amulet row's buy button, paying in gold. A locked amulet is unlocked at its
 * base price, and an unlocked one gains a level at getPrice(). Any click on an enabled button ends
 * with a HUD update, even when the gold balance was too low.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.entity.Amulet;
import com.elverix.onelifequest.data.GameData;

class GoldBuyListener extends ClickListener {
    final GoldItemRow row;
    private final HudManager screen;

    GoldBuyListener(final GoldItemRow row, final HudManager screen) {
	this.row = row;
	this.screen = screen;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
	final Amulet item = this.row.item;
	// Only the button's disabled state gates the click; a locked amulet is the purchase case
	// below.
	if (this.row.buyButton.isDisabled()) {
	    return;
	} 
	if (item.unlocked) {
	    if (GameData.gold.getValue() >= item.getPrice()) {
		GameData.gold.add(-item.getPrice());
		item.level.add(1);
	    }
	} else {
	    if (GameData.gold.getValue() >= item.price.getValue()) {
		GameData.gold.add(-item.price.getValue());
		item.unlocked = true;
		// Unlocking changes what the loadout bar shows, so it is redrawn.
		screen.getLoadoutBar().refreshButtons();
	    }
	}
	screen.update();
    }
}
