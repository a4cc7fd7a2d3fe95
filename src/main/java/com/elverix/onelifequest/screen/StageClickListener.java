/*
 * Handles a click on one stage box: a locked box or one past unlockedIndex does nothing, stored
 * progress of 39 or more opens the restart dialog, and any other stage starts at once.
 */
package com.elverix.onelifequest.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.popups.StageBox;

class StageClickListener extends ClickListener {
	final LevelSelectScreen screen;
	private final StageBox button;
	
	StageClickListener(LevelSelectScreen screen, StageBox button) {
		this.screen = screen;
		this.button = button;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(!button.isLocked() && button.stageNumber <= GameData.unlockedIndex) {
			// Same 39 threshold at which selectStage would reset the level counter to 0.
			if(GameData.stageProgress[button.stageNumber] >= 40-1) {
				final int stage = button.stageNumber;
				screen.resultDialog.setStage(button.name, stage);
				screen.resultDialog.setVisible(true);
			} else
				screen.selectStage(button.name, button.stageNumber);
		}
	}
}
