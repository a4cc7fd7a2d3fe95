/*
 * An enabled restart click calls selectStage while the old progress is still stored, hides the
 * dialog, then sets unlockedIndex to that stage and writes -1 into progress from it through index
 * 9.
 */
package com.elverix.onelifequest.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.data.GameData;

class RestartListener extends ClickListener {
	final StageDialog dialog;
	
	RestartListener(StageDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(!dialog.restartButton.isDisabled()) {
			dialog.screen.selectStage(dialog.stageName, dialog.stageIndex);
			dialog.screen.resultDialog.setVisible(false);
			
			GameData.unlockedIndex = dialog.stageIndex;
			for(int i=dialog.stageIndex;i<10;i++)
				GameData.stageProgress[i] = -1;
		}
	}
}
