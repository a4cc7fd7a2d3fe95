/*
 * Feeds MobFox rewarded-video callbacks into the shared AdsManager video flags. A close always
 * sets videoDismissed, plus videoClicked when complete or videoFailed when not. An incomplete show
 * also sets videoFailed. When no ad is found, it retries until videoRequests reaches maxAttempts.
 */
package com.elverix.onelifequest.android;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;

class MobFoxRewardedListener implements AdListener
{
	final AdsManager controller;
	
	MobFoxRewardedListener(AdsManager controller)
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
			controller.videoClicked = true;
		else
			controller.videoFailed = true;
		
		controller.videoDismissed = true;
	}

	@Override
	public void adLoadSucceeded(Ad ad)
	{
		controller.videoLoaded = true;
	}

	@Override
	public void adShown(Ad ad, boolean complete)
	{
		if(complete)
			controller.videoShown = true;
		else
			controller.videoFailed = true;
	}

	@Override
	public void noAdFound()
	{
		// retry until the attempt limit is reached
		if(controller.videoRequests >= controller.maxAttempts)
			controller.videoFailed = true;
		else
			controller.requestVideo();
	}
}
