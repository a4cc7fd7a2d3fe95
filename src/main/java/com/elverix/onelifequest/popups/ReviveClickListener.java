/*
 * Handles the revive dialog's revive button. If the button is enabled and crystals cover the
 * dialog's revive cost, it spends the crystals, refills the player's health, saves, sets the level
 * screen running again and fades the dialog out.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.screen.RunState;

class ReviveClickListener extends ClickListener {
	final ReviveDialog dialog;
	private final OneLifeQuest game;

	ReviveClickListener(ReviveDialog dialog, OneLifeQuest game) {
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Both the disabled flag and the crystal balance are checked, because the flag is only set
		// when show() runs.
		if(!dialog.reviveButton.isDisabled() && GameData.crystals.get() >= dialog.reviveCost.get()){
			GameData.crystals.add(-dialog.reviveCost.get());
			GameData.player.getHealth().refill();
			// Saved right after spending, so the crystal deduction and the refilled health are
			// stored together.
			GameData.save(game.getPreferences());
			
			game.levelScreen.setState(RunState.Running);
			dialog.hide();
		}
	}
}
