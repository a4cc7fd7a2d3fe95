package com.elverix.onelifequest.android;

import com.chartboost.sdk.Chartboost;

/**
 * A Runnable that starts a fresh rewarded-video load with the primary provider.
 */
class RewardedLoader implements Runnable
{
	final AdsManager controller;
	
	RewardedLoader(AdsManager controller)
	{
		this.controller = controller;
	}

	@Override
	public void run()
	{
		// Clears old video state first, then restarts the attempt count; this first load is attempt one.
		controller.resetVideo();
		controller.videoRequested = true;
		controller.videoRequests = 1;
		
		// load the first time, checking the primary provider
		if(controller.rewardedProvider == AdProvider.MobFox)
			controller.rewardedAdManager.requestAd();
		
		else if(controller.rewardedProvider == AdProvider.Chartboost)
			Chartboost.cacheRewardedVideo("Default");
	}
}
