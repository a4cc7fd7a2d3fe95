/*
 * Timer task that polls the shared ad service while a reward video runs. On failure it resets the
 * video, starts the owner's cooldown, shows one of two dialogs and cancels the owner's
 * countdownTask. On completion it adds the owner's amount to GameData.crystals, resets, starts the
 * cooldown, cancels and refreshes the parent.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.utils.Timer;
import com.elverix.onelifequest.AdService;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.GameData;

class CrystalVideoTimerTask extends Timer.Task {
	final CrystalStoreItem owner;
	
	CrystalVideoTimerTask(CrystalStoreItem owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		AdService ads = OneLifeQuest.ads;
		if (ads.hasVideoFailed()) {
			// A video that was shown but not completed gets the not-finished dialog; any other
			// failure gets the not-displayed dialog.
			if (!ads.isVideoCompleted() && ads.isVideoShown()) {
				ads.resetVideo();
				owner.startCooldown();
				ads.showVideoNotFinishedDialog();
			} else {
				ads.resetVideo();
				owner.startCooldown();
				ads.showAdNotDisplayedDialog();
			}
			owner.countdownTask.cancel();
		} else {
			if (ads.isVideoCompleted()) {
				GameData.crystals.add(owner.amount.getValue());
				ads.resetVideo();
				owner.startCooldown();
				owner.countdownTask.cancel();
				owner.parent.update();
			}
		}
	}	
}
