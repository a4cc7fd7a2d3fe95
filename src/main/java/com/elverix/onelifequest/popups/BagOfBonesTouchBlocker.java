/*
 * Click listener for the bag dialog's background whose clicked does nothing; the dialog reference
 * it keeps is never read.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BagOfBonesTouchBlocker extends ClickListener {
    final BagOfBonesDialog dialog;

    BagOfBonesTouchBlocker(BagOfBonesDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
    }
}
