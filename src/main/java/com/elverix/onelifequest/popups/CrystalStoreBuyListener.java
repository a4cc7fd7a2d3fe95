/*
 * Routes a crystal store purchase by the item's flag bits: bit 1 goes through an interstitial ad,
 * bit 2 through a rewarded video, and bit 4 through the platform purchase with the raw item key.
 * For the ad paths, a ready ad is shown and the item's matching poll timer is started, while any
 * other state queues a new load and puts the item on cooldown.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.AdService;
import com.elverix.onelifequest.OneLifeQuest;

class CrystalStoreBuyListener extends ClickListener {
    final CrystalStoreItem storeItem;
    /**
     * This is the key as passed to CrystalStoreItem's constructor, not the registry value that
     * item displays.
     */
    private final String itemKey;

    CrystalStoreBuyListener(CrystalStoreItem parent, String itemKey) {
        this.storeItem = parent;
        this.itemKey = itemKey;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!storeItem.buyButton.isDisabled()) {
            int flags = storeItem.flags;
            // Bits are tested in the order 1, 2, 4, so flags of 3 take the interstitial path only.
            if ((flags & 1) == 1) {
                AdService ads = OneLifeQuest.ads;
                if (ads.isNetworkConnected()) {
                    // When the ad was requested but failed to load, it is requested again and the
                    // button is locked for the cooldown.
                    if (ads.isInterstitialRequested() && !ads.isInterstitialLoaded() && ads.hasInterstitialFailed()) {
                        ads.loadInterstitial();
                        ads.resetInterstitial();
                        storeItem.startCooldown();
                    } else if (ads.isInterstitialLoaded() && !ads.hasInterstitialFailed()) {
                        ads.showInterstitial();
                        // No cooldown starts here; CrystalAdTimerTask starts it once the ad
                        // reports a result.
                        storeItem.startAdTimer();
                    } else {

                        ads.loadInterstitial();
                        ads.resetInterstitial();
                        storeItem.startCooldown();
                    }
                } else {
                    // Offline clicks only show the notice and leave the button enabled.
                    ads.showNoInternetDialog();
                }
            } else if ((flags & 2) == 2) {
                AdService ads = OneLifeQuest.ads;
                if (ads.isNetworkConnected()) {
                    if (ads.isVideoRequested() && !ads.isVideoLoaded() && ads.hasVideoFailed()) {
                        ads.loadRewardedVideo();
                        ads.resetVideo();
                        storeItem.startCooldown();
                        
                    } else if (ads.isVideoLoaded() && !ads.hasVideoFailed()) {
                        ads.showRewardedVideo();
                        storeItem.startPurchaseTimer();
                    } else {

                        ads.resetVideo();
                        ads.loadRewardedVideo();
                        storeItem.startCooldown();
                    }
                } else {
                    ads.showNoInternetDialog();
                }
            } else if ((flags & 4) == 4) {
                OneLifeQuest.platform.purchase(itemKey);
            }
        }
    }
}
