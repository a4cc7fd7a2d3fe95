package com.elverix.onelifequest.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConsumeClickListener extends ClickListener {
	final StageDialog dialog;
	
	ConsumeClickListener(StageDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// empty on purpose: only absorbs clicks on the dialog
	}
}
