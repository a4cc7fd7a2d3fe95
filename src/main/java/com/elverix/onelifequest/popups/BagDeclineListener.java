/*
 * Discards the pending chest through reset() and hides the dialog when the decline button is
 * clicked; a click on a disabled button does nothing.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BagDeclineListener extends ClickListener {
    final BagOfBonesDialog dialog;

    BagDeclineListener(BagOfBonesDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!dialog.declineButton.isDisabled()) {
            dialog.pendingReward.reset();
            dialog.hide();
        }
    }
}
