/*
 * Handles the watch-video button by network and AdService video state: it shows the video and
 * starts the dialog's polling, requests the video again, or gives up on the chest.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.AdService;
import com.elverix.onelifequest.OneLifeQuest;

class BagWatchVideoListener extends ClickListener {
    final BagOfBonesDialog dialog;

    BagWatchVideoListener(BagOfBonesDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!dialog.watchButton.isDisabled()) {
            // A chest that is no longer running only closes the dialog, with no ad call.
            if (!dialog.pendingReward.isRunning()) {
                dialog.hide();
                return;
            }

            AdService ads = OneLifeQuest.ads;
            if (ads.isNetworkConnected()) {
                // A video that was requested but failed to load is requested again, and the dialog
                // stays open so the player can press watch once more.
                if (ads.isVideoRequested() && !ads.isVideoLoaded() && ads.hasVideoFailed()) {
                    ads.loadRewardedVideo();
                    ads.resetVideo();

                } else if (ads.isVideoLoaded() && !ads.hasVideoFailed()) {
                    ads.showRewardedVideo();
                    dialog.startCountdown();
                } else {

                    // Any other state, such as a video never requested, discards the chest and
                    // closes the dialog after queuing a load.
                    dialog.pendingReward.reset();
                    ads.loadRewardedVideo();
                    ads.resetVideo();
                    dialog.hide();
                }
            } else {
                ads.showNoInternetDialog();
            }
        }
    }
}
