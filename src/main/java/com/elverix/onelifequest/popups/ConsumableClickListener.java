/*
 * When an enabled button is clicked, starts its artifact's full cooldown and equips it on the
 * player, but only if the artifact is unlocked and the player holds no artifact.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.data.GameData;

class ConsumableClickListener extends ClickListener {

    final ConsumableButton button;

    ConsumableClickListener(ConsumableButton button) {
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (button.isDisabled()) return;
        // A non-null player artifact blocks a second equip, so clicks made while one is held do
        // nothing.
        if (button.consumableItem.unlocked && GameData.player.getArtifact() == null) {
            button.consumableItem.count = button.consumableItem.cooldown;  // Start full cooldown
            button.setTimeLeft(button.consumableItem.cooldown);
            GameData.player.equipArtifact(button.consumableItem);
        }
    }
}
