/*
 * Declares the game's ad operations: loading and showing the interstitial and the rewarded video,
 * showing dialogs for no ads, no videos, an undisplayed ad, an unfinished video or no connection,
 * querying each channel's request, load, show, completion and failure state, and resetting either
 * channel.
 */
package com.elverix.onelifequest;

/**
 * The platform's adverts: an interstitial channel and a rewarded video channel, with their
 * dialogs.
 */
public interface AdService {
	public void loadInterstitial();
	public void loadRewardedVideo();
	public void showInterstitial();
	public void showRewardedVideo();
	public void showNoAdsDialog();
	public void showNoVideosDialog();
	public void showAdNotDisplayedDialog();
	public void showVideoNotFinishedDialog();
	public void showNoInternetDialog();
	public boolean isNetworkConnected();
	public boolean hasInterstitialFailed();
	public boolean hasVideoFailed();
	public boolean isVideoCompleted();
	public boolean isInterstitialCompleted();
	public boolean isInterstitialLoaded();
	public boolean isVideoLoaded();
	public boolean isInterstitialRequested();
	public boolean isVideoRequested();
	public boolean isVideoShown();
	public void resetInterstitial();
	public void resetVideo();
}
