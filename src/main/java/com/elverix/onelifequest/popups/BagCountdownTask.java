/*
 * Polls the shared AdService while the bag dialog's rewarded video runs and settles the chest once
 * an outcome appears. While neither the failed flag nor the completed flag is set, a run changes
 * nothing and the next poll tries again.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.utils.Timer;
import com.elverix.onelifequest.AdService;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.GameData;

class BagCountdownTask extends Timer.Task {
    final BagOfBonesDialog dialog;

    BagCountdownTask(BagOfBonesDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void run() {
        AdService ads = OneLifeQuest.ads;
        if (ads.hasVideoFailed()) {
            // A video that was shown but not completed gets the not-finished notice; any other
            // failure gets the not-displayed notice.
            if (!ads.isVideoCompleted() && ads.isVideoShown()) {
                ads.resetVideo();
                ads.showVideoNotFinishedDialog();
            } else {
                ads.resetVideo();
                ads.showAdNotDisplayedDialog();
            }

            dialog.pendingReward.reset();
            // hide() also cancels this task, which ends the polling.
            dialog.hide();
        } else if (ads.isVideoCompleted()) {
            // Pays the chest's gold and crystals, as setReward showed them.
            GameData.gold.add(dialog.pendingReward.getGold().getValue());
            GameData.crystals.add(dialog.pendingReward.getCrystals().getValue());
            ads.resetVideo();
            dialog.pendingReward.finish();
            dialog.hide();
        }
    }
}
