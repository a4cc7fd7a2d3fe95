/*
 * Click listener for the store's artifacts tab: it puts the panel's artifacts list into the shared
 * scroll pane, skipping setWidget when that list is already shown.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ArtifactsTabListener extends ClickListener {

    final StorePanel storePanel;

    ArtifactsTabListener(StorePanel storePanel) {
        this.storePanel = storePanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (storePanel.scrollPane.getWidget() != storePanel.artifactsList) {
            storePanel.scrollPane.setWidget(storePanel.artifactsList);
        }
    }
}
