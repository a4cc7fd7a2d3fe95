package com.elverix.onelifequest;

/**
 * The platform's adverts: an interstitial channel and a rewarded video channel, with their
 * dialogs.
 */
public interface AdService {
	public void showNoAdsDialog();
	public void showNoVideosDialog();
	public void showInterstitial();
	public void showRewardedVideo();
	public void showAdNotDisplayed();
	public void showVideoNotFinished();
	public void showNoInternetDialog();
	public void showAdError();
	public void showVideoError();
	public boolean isNetworkConnected();
	public boolean hasInterstitialFailed();
	public boolean hasVideoFailed();
	public boolean canShowVideo();
	public boolean canShowInterstitial();
	public boolean isInterstitialLoaded();
	public boolean isVideoLoaded();
	public boolean isInterstitialRequested();
	public boolean isVideoRequested();
	public boolean isVideoShown();
	public void resetInterstitial();
	public void resetVideo();
}
