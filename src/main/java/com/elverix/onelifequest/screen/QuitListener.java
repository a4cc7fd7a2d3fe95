/*
 * Hides the screen's restart dialog when its quit button is clicked while not disabled.
 */
package com.elverix.onelifequest.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class QuitListener extends ClickListener {
	final StageDialog dialog;
	
	QuitListener(StageDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(!dialog.quitButton.isDisabled()) 
			dialog.screen.resultDialog.setVisible(false);
	}
}
