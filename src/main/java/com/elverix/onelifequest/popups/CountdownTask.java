/*
 * Timer task that counts the owner's remainingSeconds down by one per run and shows it on the
 * price label. At zero it re-enables the buy button and shows itemKey.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.utils.Timer;

class CountdownTask extends Timer.Task {
	final CrystalStoreItem owner;
	
	CountdownTask(CrystalStoreItem owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (owner.remainingSeconds > 0) {
			owner.remainingSeconds--;
			owner.priceLabel.setText(owner.remainingSeconds + "s");
			if (owner.remainingSeconds == 0) {
				owner.buyButton.setDisabled(false);
				owner.priceLabel.setText(owner.itemKey);
			}
		}
	}
	
}
