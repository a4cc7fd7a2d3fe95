/*
 * Callback that StageBannerHider invokes once a banner's hold delay ends.
 */
package com.elverix.onelifequest.popups;

public interface BannerListener {
    void onFinished();
}
