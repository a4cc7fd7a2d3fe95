// Stand-in for the MobFox SDK's AdManager: no network; a request loads at once (or finds no ad once armed), show plays it through.
package com.adsdk.sdk;

import android.content.Context;

public class AdManager {
	private static boolean failNext;
	private static final Ad AD = new Ad() {};
	private AdListener listener;

	public static void failNextRequest() { failNext = true; }

	public AdManager(Context context, String requestUrl, String publisherId, boolean includeLocation) {}
	public void setVideoAdsEnabled(boolean enabled) {}
	public void setInterstitialAdsEnabled(boolean enabled) {}
	public void setListener(AdListener l) { listener = l; }

	public void requestAd() {
		if (listener == null) return;
		// Answers synchronously, unlike the real SDK's network request.
		if (failNext) { failNext = false; listener.noAdFound(); }
		else listener.adLoadSucceeded(AD);
	}

	public void showAd() {
		if (listener == null) return;
		listener.adShown(AD, true);
		listener.adClosed(AD, true);
	}
}
