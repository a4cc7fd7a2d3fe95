/*
 * Handles a click on an upgrade row's buy button: if gold covers the row's current cost, it
 * deducts that cost, raises the upgrade level matching the row's tier, and asks the HUD to update.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.stats.UpgradeCosts;

class BuyListener extends ClickListener {

    private final HudManager ui;
    final StoreItemRow row;

    BuyListener(StoreItemRow row, HudManager ui) {
        this.row = row;
        this.ui = ui;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // An added ClickListener still fires on a disabled button, so the check is made here.
        if (row.buyButton.isDisabled()) return;
        if (GameData.gold.get() >= row.cost.get()) {
            GameData.gold.add(-row.cost.get());

            if (row.tier == 1) {
                UpgradeCosts.damageLevel.add(1L);
            } else if (row.tier == 2) {
                UpgradeCosts.healLevel.add(1L);
            } else if (row.tier == 3) {
                UpgradeCosts.maxHealthLevel.add(1L);
                // The player's health maximum is reset from the new level so the upgrade takes
                // effect at once.
                GameData.player.getHealth().setMax(UpgradeCosts.currentMaxHealth());
            }
            ui.update();
        }
    }
}
