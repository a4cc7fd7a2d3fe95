/*
 * Polls the interstitial state every 0.2 seconds for a crystal store item. On failure it starts
 * the item's cooldown and shows a notice; on completion it credits the item's crystal amount,
 * starts the cooldown and refreshes the HUD. Either outcome cancels this task through the item's
 * countdownTask, and until one arrives a run changes nothing.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.utils.Timer;
import com.elverix.onelifequest.AdService;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.GameData;

class CrystalAdTimerTask extends Timer.Task {
    final CrystalStoreItem widget;

    CrystalAdTimerTask(CrystalStoreItem parent) {
        this.widget = parent;
    }
    @Override
    public void run() {
        AdService ads = OneLifeQuest.ads;
        if (ads.hasInterstitialFailed()) {
            ads.resetInterstitial();
            widget.startCooldown();
            ads.showAdNotDisplayedDialog();
            widget.countdownTask.cancel();
        } else if (ads.isInterstitialCompleted()) {
            GameData.crystals.add(widget.amount.getValue());
            ads.resetInterstitial();
            widget.startCooldown();
            widget.countdownTask.cancel();
            widget.parent.update();
        }
    }
}
