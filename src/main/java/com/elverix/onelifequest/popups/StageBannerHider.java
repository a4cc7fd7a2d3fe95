/*
 * Runnable that StageBanner.play runs after its hold delay: when ads are allowed and a hide was
 * requested, it shows an interstitial if one is loaded and no video is showing, then notifies the
 * banner's listener.
 */
package com.elverix.onelifequest.popups;

import com.elverix.onelifequest.AdService;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.GameData;

class StageBannerHider implements Runnable {

    final StageBanner stageBanner;

    StageBannerHider(StageBanner stageBanner) {
        this.stageBanner = stageBanner;
    }

    @Override
    public void run() {
        if (GameData.adsAllowed && stageBanner.pendingHide) {
            AdService ads = OneLifeQuest.ads;
            if (ads.isInterstitialLoaded() && !ads.isVideoShown()) ads.showInterstitial();
            stageBanner.pendingHide = false;
        }
        if (stageBanner.listener != null) stageBanner.listener.onFinished();
    }
}
