/*
 * Hides the item info dialog when its close button is clicked; unlike the store listeners, it
 * checks no disabled state.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ItemInfoCloseListener extends ClickListener {
    final ItemInfoDialog dialog;

    ItemInfoCloseListener(ItemInfoDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.hide();
    }
}
