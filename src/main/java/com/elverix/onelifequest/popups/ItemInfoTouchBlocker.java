package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Catches clicks on the dialog's own area so they are handled here rather than by whatever lies
 * beneath it.
 */
class ItemInfoTouchBlocker extends ClickListener {
    final ItemInfoDialog dialog;

    ItemInfoTouchBlocker(ItemInfoDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Intentionally empty: the listener only captures touches on the dialog
    }
}
