/*
 * Handles clicks on an amulet's loadout button and acts only when the button is enabled and the
 * amulet is not already active. secondsLeft is pinned to the recovery time during the active
 * phase, matching what EquipmentButton's constructor restores.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Starts an amulet's active phase with its full cooldown as the timer and elapsed time
 * reset to 0.
 */
class EquipmentClickListener extends ClickListener {

    final EquipmentButton button;

    EquipmentClickListener(EquipmentButton button) {
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (button.isDisabled() || button.equipmentType.active) return;
        button.equipmentType.elapsed = 0f;
        button.equipmentType.active = true;
        button.equipmentType.secondsLeft = button.equipmentType.recoveryTime;
        button.setTimeLeft(button.equipmentType.cooldown);
        // The orange label marks the active phase; EquipmentButton's act turns it white again when
        // the timer reaches zero.
        button.getLabel().setColor(Color.ORANGE);
        button.setColor(Color.WHITE);
    }
}
