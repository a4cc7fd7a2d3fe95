// Stand-in for the Chartboost SDK: no network; cache calls back "cached" (or "no ad found" once armed), show plays the whole ad at once.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Model.CBError.CBImpressionError;

public class Chartboost {
	private static ChartboostDelegate delegate = new ChartboostDelegate() {};
	private static boolean failNext;

	public static void failNextRequest() { failNext = true; }
	private static boolean takeFailure() { boolean f = failNext; failNext = false; return f; }

	public static void startWithAppId(Activity activity, String appId, String appSignature) {}
	public static void onCreate(Activity activity) {}
	public static void onStart(Activity activity) {}
	public static void onResume(Activity activity) {}
	public static void onPause(Activity activity) {}
	public static void onStop(Activity activity) {}
	public static void onDestroy(Activity activity) {}
	public static void setShouldPauseClickForConfirmation(boolean pause) {}
	public static void didPassAgeGate(boolean passed) {}
	public static void setDelegate(ChartboostDelegate d) { delegate = d; }

	public static void cacheInterstitial(String location) {
		if (takeFailure()) delegate.didFailToLoadInterstitial(location, CBImpressionError.NO_AD_FOUND);
		else delegate.didCacheInterstitial(location);
	}

	public static void cacheRewardedVideo(String location) {
		if (takeFailure()) delegate.didFailToLoadRewardedVideo(location, CBImpressionError.NO_AD_FOUND);
		else delegate.didCacheRewardedVideo(location);
	}

	/**
	 * Each show runs its whole callback sequence synchronously, even when nothing was cached,
	 * whereas the real SDK reports these events asynchronously as the ad plays.
	 */
	public static void showInterstitial(String location) {
		delegate.didDisplayInterstitial(location);
		delegate.didClickInterstitial(location);
		delegate.didCloseInterstitial(location);
		delegate.didDismissInterstitial(location);
	}

	public static void showRewardedVideo(String location) {
		delegate.didDisplayRewardedVideo(location);
		// The reward is always 0 here.
		delegate.didCompleteRewardedVideo(location, 0);
		delegate.didCloseRewardedVideo(location);
		delegate.didDismissRewardedVideo(location);
	}
}
