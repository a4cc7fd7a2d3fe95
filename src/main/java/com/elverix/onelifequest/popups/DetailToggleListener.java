/*
 * Click listener on a bow row's info label; a click shows the ItemInfoDialog it was given at
 * construction.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DetailToggleListener extends ClickListener {
	final BowsList list;
	private final ItemInfoDialog detail;

	DetailToggleListener(final BowsList list, final ItemInfoDialog detail) {
		this.list = list;
		this.detail = detail;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		// Each click calls show, and nothing here hides the dialog.
		detail.show();
	}
}
