/*
 * A loadout button for one Artifact that shows the artifact's texture and runs a cooldown timer
 * through CooldownButton. The artifact's count field holds the remaining seconds, so the timer is
 * restored from it when the button is built and written back to it each frame while the bar is
 * active.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.entity.Artifact;

public class ConsumableButton extends CooldownButton {

    Artifact consumableItem;
    final LoadoutBar bar;

    public ConsumableButton(LoadoutBar bar, Artifact consumableItem) {
        super(bar, new TextButtonStyle(new TextureRegionDrawable(consumableItem.getTexture()),
            null, null, Assets.russoMediumFont));
        this.bar = bar;
        this.consumableItem = consumableItem;
        if (consumableItem.unlocked && consumableItem.equipped) {
            setTimeLeft(consumableItem.count);
        }

        this.addListener(new ConsumableClickListener(this));
        // An unlocked but unequipped artifact also starts disabled.
        if (!this.isAvailable()) this.setDisabled(true);
    }

    @Override
    public boolean isAvailable() {
        return this.consumableItem.unlocked && this.consumableItem.equipped;
    }

    @Override
    public void act(float delta) {
        // While the bar is inactive the timer does not advance and count stays frozen.
        if (!bar.active) return;
        super.act(delta);
        // Truncates the float timer, e.g. 4.7 seconds left is stored as 4.
        consumableItem.count = (int) timeLeft;
        unlockIfReady();
    }

}
