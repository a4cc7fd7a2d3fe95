/*
 * Click listener for the store's bows tab: it puts the panel's bows list into the shared scroll
 * pane unless that list is already shown.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BowsTabListener extends ClickListener {

    final StorePanel storePanel;

    BowsTabListener(StorePanel storePanel) {
        this.storePanel = storePanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (storePanel.scrollPane.getWidget() != storePanel.bowsList) {
            storePanel.scrollPane.setWidget(storePanel.bowsList);
        }
    }
}
