/*
 * Click listener for the store's upgrades tab: it puts the panel's upgrades list back into the
 * shared scroll pane, skipping setWidget when that list is already shown.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class UpgradesTabListener extends ClickListener {

    final StorePanel storePanel;

    UpgradesTabListener(StorePanel storePanel) {
        this.storePanel = storePanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (storePanel.scrollPane.getWidget() != storePanel.upgradesList) {
            storePanel.scrollPane.setWidget(storePanel.upgradesList);
        }
    }
}
