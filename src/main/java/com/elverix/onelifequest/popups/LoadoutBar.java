/*
 * A 320 by 96 table that slides in from the left edge, holding one row of ConsumableButtons, one
 * per Artifact, above one row of EquipmentButtons, one per Amulet. The package-visible active
 * flag, set through setActive, gates both button types' act, so their timers only run while the
 * bar is active.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.elverix.onelifequest.entity.Amulet;
import com.elverix.onelifequest.entity.Artifact;

public class LoadoutBar extends Table {

    private ConsumableButton[] consumableButtons;
    private EquipmentButton[] equipmentButtons;
    private float width;
    private float height;
    private float shownY;
    private float hiddenX;
    boolean active;

    public LoadoutBar() {
        width = 320;
        height = 96;
        // The y stays at 310 both shown and hidden; only x changes, from -320 (fully off the left
        // edge) to 0.
        shownY = 350f - 40f;
        hiddenX = -width;
        this.setBounds(hiddenX, shownY, width, height);
        // Starts off-screen and invisible; slideIn makes it visible before moving it.
        this.setVisible(false);

        Artifact[] cis = Artifact.values();
        consumableButtons = new ConsumableButton[cis.length];
        for (int i = 0; i < cis.length; i++) {
            ConsumableButton cib = new ConsumableButton(this, cis[i]);
            consumableButtons[i] = cib;
            add(cib).size(48).pad(2);
        }
        row();

        Amulet[] eq = Amulet.values();
        equipmentButtons = new EquipmentButton[eq.length];
        for (int i = 0; i < eq.length; i++) {
            EquipmentButton eqb = new EquipmentButton(this, eq[i]);
            equipmentButtons[i] = eqb;
            add(eqb).size(48).pad(2);
        }
    }

    public void slideIn() {
        // Visibility is switched on first so the 0.15 second slide is seen.
        this.addAction(Actions.sequence(Actions.visible(true),
            Actions.moveTo(0f, shownY, 0.15f)));
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void slideOut() {
        // Visibility is switched off only after the 0.15 second slide finishes.
        this.addAction(Actions.sequence(Actions.moveTo(hiddenX, shownY, 0.15f),
            Actions.visible(false)));
    }

    /**
     * Calls unlockIfReady on each button directly, which lets callers re-evaluate them even while
     * the bar is inactive and act returns early.
     */
    public void refreshButtons() {
        for (ConsumableButton b : consumableButtons)
            b.unlockIfReady();
        for (EquipmentButton b : equipmentButtons)
            b.unlockIfReady();
    }
}
