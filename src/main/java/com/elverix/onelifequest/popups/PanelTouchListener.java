package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Its only job is to claim touches on the panel.
 */
class PanelTouchListener extends ClickListener {

    final StorePanel panel;

    PanelTouchListener(StorePanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Nothing to do; the listener only catches touches on the panel
    }
}
