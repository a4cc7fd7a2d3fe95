/*
 * Click listener for a CounterButton that opens the HudManager's StorePanel and scrolls its list
 * back to the top.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScrollTopListener extends ClickListener {
	final CounterButton button;
	private final HudManager screen;

	ScrollTopListener(final CounterButton button, final HudManager screen) {
		this.button = button;
		this.screen = screen;
	}

	@Override
	public void clicked(final InputEvent event, final float x, final float y) {
		// The panel is fetched from the screen on each click instead of being stored here.
		StorePanel storePanel = this.screen.getStorePanel();
		storePanel.show();
		// Scroll offset 0 is the top of the list.
		storePanel.getScrollPane().setScrollY(0);
	}
}
