/*
 * Click listener for the store's bones tab: it puts the panel's bones list into the shared scroll
 * pane unless that list is already shown.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BonesTabListener extends ClickListener {

    final StorePanel storePanel;

    BonesTabListener(StorePanel storePanel) {
        this.storePanel = storePanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (storePanel.scrollPane.getWidget() != storePanel.bonesList) {
            storePanel.scrollPane.setWidget(storePanel.bonesList);
        }
    }
}
