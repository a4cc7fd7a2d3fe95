/*
 * Turns Chartboost SDK callbacks into flags on the shared AdsManager, which records whether an
 * interstitial or a rewarded video has loaded, shown, been clicked, closed or failed. A failed
 * load is retried through the controller until its request counter reaches maxAttempts, and then
 * the matching failed flag is set instead. Every should-request and should-display hook returns
 * true. More Apps callbacks do nothing.
 */
package com.elverix.onelifequest.android;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBClickError;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

class ChartboostListener extends ChartboostDelegate
{
	/**
	 * The shared state holder; the callbacks write their outcome flags here and read the attempt
	 * counters from it.
	 */
	final AdsManager controller;

	ChartboostListener(AdsManager controller)
	{
		this.controller = controller;
	}
	
    @Override
    public void didCacheInterstitial(String location) {
    	controller.interstitialLoaded = true;
    }
    
    @Override
    public void didDismissInterstitial(String location) {
    }

    @Override
    public void didCacheMoreApps(String location) {
    }

    @Override
    public void didDismissMoreApps(String location) {
    }
    
    @Override
    public void didCloseInterstitial(String location) {
    	controller.interstitialDismissed = true;
    }

    @Override
    public void didClickInterstitial(String location) {
    	controller.interstitialClicked = true;
    }

    @Override
    public void didCloseMoreApps(String location) {
    }

    @Override
    public void didClickMoreApps(String location) {
    	
    }

    @Override
    public void didCacheRewardedVideo(String location) {
    	controller.videoLoaded = true;
    }
    
    /**
     * Returning true from this and the other should-hooks lets each request and display go ahead
     * without extra checks.
     */
    @Override
    public boolean shouldRequestInterstitial(String location) {
      return true;
    }

    @Override
    public boolean shouldDisplayInterstitial(String location) {
      return true;
    }

    @Override
    public boolean shouldRequestMoreApps(String location) {
      return true;
    }

    @Override
    public boolean shouldDisplayMoreApps(String location) {
      return true;
    }
    
    @Override
    public boolean shouldDisplayRewardedVideo(String location) {
        return true;
    }
    
    @Override
    public void didCloseRewardedVideo(String location) {
    	controller.videoDismissed = true;
    }

    @Override
    public void didClickRewardedVideo(String location) {
    	controller.videoClicked = true;
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
    	controller.videoClicked = true;
    }

    @Override
    public void didDismissRewardedVideo(String location) {
    }
    
    @Override
    public void willDisplayVideo(String location) {
    }
    
    @Override
    public void didDisplayInterstitial(String location) {
    	controller.interstitialShown = true;
    }

    /**
     * With maxAttempts 3, a failure while interstitialRequests is 1 or 2 asks for another
     * interstitial, while at 3 or more it sets interstitialFailed instead.
     */
    @Override
    public void didFailToLoadInterstitial(String location, CBImpressionError error) {
    	// retry until the attempt limit is reached
    	if(controller.interstitialRequests >= controller.maxAttempts)
    		controller.interstitialFailed = true;
    	else
    		controller.requestInterstitial();
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
    	controller.videoShown = true;
    }

    @Override
    public void didFailToLoadMoreApps(String location, CBImpressionError error) {
    }

    @Override
    public void didDisplayMoreApps(String location) {
    	
    }

    @Override
    public void didFailToRecordClick(String uri, CBClickError error) {
    }

    /**
     * Runs the base handling first, then reports to Chartboost that the age gate was passed.
     */
    @Override
    public void didPauseClickForConfirmation(Activity activity) {
        super.didPauseClickForConfirmation(activity);
        Chartboost.didPassAgeGate(true);
    }

	/**
	 * The same limit check as for interstitials, but it uses videoRequests and ends by setting
	 * videoFailed.
	 */
	@Override
	public void didFailToLoadRewardedVideo(String location, CBImpressionError error)
	{
		if(controller.videoRequests >= controller.maxAttempts)
			controller.videoFailed = true;
		else
			controller.requestVideo();
	}
}
