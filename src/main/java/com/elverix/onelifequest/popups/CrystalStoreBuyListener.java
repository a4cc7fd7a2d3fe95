package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.AdService;
import com.elverix.onelifequest.OneLifeQuest;

/**
 * Routes a buy click by flag; only the lowest matching flag among 1, 2 and 4 is used.
 */
class CrystalStoreBuyListener extends ClickListener {
    final CrystalStoreItem storeItem;
    private final String itemKey;

    CrystalStoreBuyListener(CrystalStoreItem parent, String itemKey) {
        this.storeItem = parent;
        this.itemKey = itemKey;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (!storeItem.buyButton.isDisabled()) {
            int flags = storeItem.flags;
            if ((flags & 1) == 1) {
                AdService ads = OneLifeQuest.ads;
                if (ads.isConnected()) {
                    // Failed while loading: request a reload and lock the button for the cooldown.
                    if (ads.isVideoAdLoading() && !ads.isVideoAdLoaded() && ads.hasVideoAdFailed()) {
                        ads.loadVideoAd();
                        ads.resetVideoAd();
                        storeItem.startCooldown();
                    } else if (ads.isVideoAdLoaded() && !ads.hasVideoAdFailed()) {
                        ads.showVideoAd();
                        // The reward is granted by CrystalAdTimerTask after completion, not here.
                        storeItem.startAdTimer();
                    } else {

                        ads.loadVideoAd();
                        ads.resetVideoAd();
                        storeItem.startCooldown();
                    }
                } else {
                    ads.showNoConnectionMessage();
                }
            } else if ((flags & 2) == 2) {
                AdService ads = OneLifeQuest.ads;
                if (ads.isConnected()) {
                    if (ads.isRewardedAdLoading() && !ads.isRewardedAdLoaded() && ads.hasRewardedAdFailed()) {
                        ads.loadRewardedAd();
                        ads.resetRewardedAd();
                        storeItem.startCooldown();
                        
                    } else if (ads.isRewardedAdLoaded() && !ads.hasRewardedAdFailed()) {
                        ads.showRewardedAd();
                        storeItem.startPurchaseTimer();
                    } else {

                        ads.resetRewardedAd();
                        ads.loadRewardedAd();
                        storeItem.startCooldown();
                    }
                } else {
                    ads.showNoConnectionMessage();
                }
            } else if ((flags & 4) == 4) {
                // Purchases skip the cooldown and pass the raw key rather than the registry value.
                OneLifeQuest.platform.purchase(itemKey);
            }
        }
    }
}
