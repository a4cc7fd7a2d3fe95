/*
 * Feeds MobFox interstitial callbacks into the shared AdsManager flags. A close always marks the
 * ad dismissed, and also marks it clicked when complete or failed when not. A show that does not
 * complete counts as a failure. When no ad is found, it asks again until interstitialRequests
 * reaches maxAttempts.
 */
package com.elverix.onelifequest.android;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;

class MobFoxInterstitialListener implements AdListener
{
	final AdsManager controller;
	
	MobFoxInterstitialListener(AdsManager controller)
	{
		this.controller = controller;
	}

	@Override
	public void adClicked()
	{
	}

	@Override
	public void adClosed(Ad ad, boolean complete)
	{
		if(complete)
			controller.interstitialClicked = true;
		else
			controller.interstitialFailed = true;
		
		controller.interstitialDismissed = true;
	}

	@Override
	public void adLoadSucceeded(Ad ad)
	{
		controller.interstitialLoaded = true;
	}

	@Override
	public void adShown(Ad ad, boolean complete)
	{
		if(complete)
			controller.interstitialShown = true;
		else
			controller.interstitialFailed = true;
	}

	@Override
	public void noAdFound()
	{
		// retry until the attempt limit is reached
		if(controller.interstitialRequests >= controller.maxAttempts)
			controller.interstitialFailed = true;
		else
			controller.requestInterstitial();
	}
}
