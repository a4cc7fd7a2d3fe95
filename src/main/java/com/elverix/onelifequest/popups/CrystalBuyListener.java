/*
 * Handles clicks on a crystal store row's buy button, paying in crystals. An artifact that is not
 * yet equipped is bought and equipped at its base price. An equipped, upgradable one gains a level
 * at getPrice(). Any click that gets past the first check ends with a full HUD update, so every
 * row reflects the new balance.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.entity.Artifact;
import com.elverix.onelifequest.data.GameData;

class CrystalBuyListener extends ClickListener {
	final CrystalItemRow row;
	private final HudManager screen;

	CrystalBuyListener(final CrystalItemRow row, final HudManager screen) {
		this.row = row;
		this.screen = screen;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		final Artifact item = this.row.item;
		// Clicks on a disabled button or a locked artifact do nothing and skip the HUD update.
		if (this.row.buyButton.isDisabled() || !item.unlocked) {
			return;
		}
		if (item.equipped) {
			// If there are too few crystals nothing changes, but the update below still runs.
			if (item.upgradable && GameData.crystals.getValue() >= item.getPrice()) {
				GameData.crystals.add(-item.getPrice());
				item.level.add(1);
			}
		} else {
			if (GameData.crystals.getValue() >= item.price.getValue()) {
				GameData.crystals.add(-item.price.getValue());
				item.equipped = true;
				// Equipping changes the loadout bar, so it is redrawn before the full update.
				this.screen.getLoadoutBar().refreshButtons();
			}
		}
		this.screen.update();
	}
}
