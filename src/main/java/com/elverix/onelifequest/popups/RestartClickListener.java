/*
 * Handles the revive dialog's restart button. It resets the current zone's stored progress and the
 * level counter, refills the player's health and shows the stage banner for the restarted stage
 * with a 2-second delay, with the dialog as the banner's listener. It then saves, sets the level
 * screen back to running and fades the dialog out.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.screen.RunState;

class RestartClickListener extends ClickListener {
	final ReviveDialog dialog;
	private final OneLifeQuest game;

	RestartClickListener(ReviveDialog dialog, OneLifeQuest game) {
		this.dialog = dialog;
		this.game = game;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(!dialog.restartButton.isDisabled()){
			//Reset the stage's progress and go back to its first section.
			int stageNum = (int) GameData.zoneCounter.get();
			GameData.stageProgress[stageNum] = -1;
			GameData.levelCounter.set(0);
			GameData.player.getHealth().refill();
			
			//Set new stage data:
			String stageName = game.levelScreen.getBlocks()[stageNum].getName();
			dialog.stageBanner.setName(stageName);
			// The counters are zero-based and the banner is one-based: zone 0 with level 0 shows
			// as stage 1, section 1.
			dialog.stageBanner.setStageNumber((int)GameData.zoneCounter.get() + 1);
			dialog.stageBanner.setSectionNumber((int)GameData.levelCounter.get() + 1);
			
			// When the banner finishes, ReviveDialog.onFinished switches the game back to the
			// level screen.
			dialog.stageBanner.setListener(dialog);
			dialog.stageBanner.setDelay(2f);
			dialog.stageBanner.play();
			
			// Saved only after the progress, level and health changes, so the stored state matches
			// the restart.
			GameData.save(game.getPreferences());
			game.levelScreen.setState(RunState.Running);
			dialog.hide();
		}
	}
}
