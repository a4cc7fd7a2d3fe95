package com.elverix.onelifequest.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.entity.Amulet;

/**
 * One amulet. While active it counts down its effect duration, and then it counts down the
 * remaining time before reuse. secondsLeft mirrors the remaining time.
 */
public class EquipmentButton extends CooldownButton {

    Amulet equipmentType;
    final LoadoutBar bar;

    public EquipmentButton(LoadoutBar bar, Amulet equipmentType) {
        super(bar, new TextButtonStyle(new TextureRegionDrawable(equipmentType.getTexture()),
            null, null, Assets.russoMediumFont));
        this.bar = bar;
        this.equipmentType = equipmentType;
        if (this.equipmentType.unlocked) {
            setTimeLeft(this.equipmentType.secondsLeft);
        }

        // resume an amulet that was still active
        if (this.equipmentType.active) {
            this.equipmentType.secondsLeft = this.equipmentType.recoveryTime;
            setTimeLeft(this.equipmentType.cooldown - this.equipmentType.elapsed);
            getLabel().setColor(Color.ORANGE);
            setColor(Color.WHITE);
        }

        addListener(new EquipmentClickListener(this));
        if (!this.isAvailable()) setDisabled(true);
    }

    @Override
    public boolean isAvailable() {
        return this.equipmentType.unlocked && !this.equipmentType.active;
    }

    @Override
    public void act(float delta) {
        // While the bar is inactive the timers freeze.
        if (!bar.active) return;
        super.act(delta);
        // At zero, an active amulet ends and starts its recovery time. Otherwise the button
        // is re-enabled if the amulet is still available.
        if (timeLeft == 0f && isDisabled()) {
            if (this.equipmentType.active) {
                this.equipmentType.active = false;
                this.equipmentType.elapsed = 0f;
                setTimeLeft(this.equipmentType.recoveryTime);
                getLabel().setColor(Color.WHITE);
            } else if (!isAvailable()) {
                setDisabled(true);
            } else {
                setDisabled(false);
            }
        }
        // The timer is mirrored into secondsLeft only outside the active phase, while it is pinned
        // to the recovery time.
        if (!this.equipmentType.active) this.equipmentType.secondsLeft = (int) timeLeft;
    }
}
