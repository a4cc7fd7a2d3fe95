/*
 * Click listener for the store's amulets tab: it swaps the shared scroll pane's content to the
 * panel's amulets list, skipping setWidget when that list is already shown.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AmuletsTabListener extends ClickListener {

    final StorePanel storePanel;

    AmuletsTabListener(StorePanel storePanel) {
        this.storePanel = storePanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (storePanel.scrollPane.getWidget() != storePanel.amuletsList) {
            storePanel.scrollPane.setWidget(storePanel.amuletsList);
        }
    }
}
