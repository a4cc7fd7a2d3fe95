package com.elverix.onelifequest.android;

import com.chartboost.sdk.Chartboost;

/**
 * A Runnable that starts a fresh interstitial load with the primary provider.
 */
class InterstitialLoader implements Runnable
{
	final AdsManager controller;
	
	InterstitialLoader(AdsManager controller)
	{
		this.controller = controller;
	}
	
	@Override
	public void run()
	{
		// Clears earlier results before flagging the request, so stale callbacks from a previous
		// ad are not read as this one's.
		controller.resetInterstitial();
		controller.interstitialRequested = true;
		// The attempt count restarts for every new load; this first load is attempt one.
		controller.interstitialRequests = 1;
		
		// load the first time, checking the primary provider
		if(controller.interstitialProvider == AdProvider.MobFox)
			controller.interstitialAdManager.requestAd();
		
		else if(controller.interstitialProvider == AdProvider.Chartboost)
			Chartboost.cacheInterstitial("Default");
	}
}
