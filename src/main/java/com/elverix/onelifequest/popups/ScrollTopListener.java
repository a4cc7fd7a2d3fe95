package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Clicking a counter opens the store panel scrolled to the top.
 */
class ScrollTopListener extends ClickListener {
	final CounterButton button;
	private final HudManager screen;

	ScrollTopListener(final CounterButton button, final HudManager screen) {
		this.button = button;
		this.screen = screen;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		StorePanel storePanel = this.screen.getMapView();
		storePanel.show();
		// Scrolls so the area around the origin is in view.
		storePanel.getScrollPane().scrollTo(0, 0, 10, 10);
	}
}
