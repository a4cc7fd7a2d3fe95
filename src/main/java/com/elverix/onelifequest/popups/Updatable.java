/*
 * Contract for widgets that HudManager.update() refreshes after they are registered with
 * addUpdatable().
 */
package com.elverix.onelifequest.popups;

public interface Updatable {
	public void update();
}
