/*
 * Serves interstitial and rewarded-video ads from two SDKs, MobFox and Chartboost, each kind of ad
 * with its own provider and its own set of flags. The load calls post loader runnables to the
 * activity's UI thread. requestInterstitial and requestVideo switch provider, clear that ad's
 * flags and ask the chosen SDK to fetch. The package-private flags can be reached by the listener
 * objects handed this manager, and the game polls them through the getters. The starting provider
 * for each kind is picked from the day number. Five fixed message dialogs are built once, up
 * front, and shown on the UI thread on request.
 */
package com.elverix.onelifequest.android;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.adsdk.sdk.AdManager;
import com.adsdk.sdk.dmp.DMP;
import com.chartboost.sdk.Chartboost;
import com.elverix.onelifequest.AdService;

public class AdsManager implements AdService {
	private AndroidLauncher activity;
	AlertDialog noAdsDialog;
	AlertDialog noVideosDialog;
	AlertDialog noInternetDialog;
	AlertDialog adNotDisplayedDialog;
	AlertDialog videoNotFinishedDialog;
	AdManager interstitialAdManager;
	AdManager rewardedAdManager;
	boolean interstitialRequested;
	boolean videoRequested;
	boolean interstitialLoaded;
	boolean videoLoaded;
	boolean interstitialShown;
	boolean videoShown;
	boolean interstitialClicked;
	boolean videoClicked;
	boolean interstitialDismissed;
	boolean videoDismissed;
	boolean interstitialFailed;
	boolean videoFailed;
	int maxAttempts = 2;
	int videoRequests;
	int interstitialRequests;
	AdProvider interstitialProvider;
	AdProvider rewardedProvider;

	public AdsManager(final AndroidLauncher activity) {
		this.activity = activity;
		// Each dialog is built with a no-op OK handler; setButton on the built dialog then
		// installs a handler that dismisses it. The same pattern repeats for all five dialogs.
		noAdsDialog = new AlertDialog.Builder(this.activity).setTitle("No Adverts")
				.setMessage("There are currently no adverts for you to view.")
				.setPositiveButton("OK", new NoOpClickListener(this)).create();
		noAdsDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DismissNoAdsDialogListener(this));
		noVideosDialog = new AlertDialog.Builder(this.activity).setTitle("No Videos")
				.setMessage("There are currently no videos for you to view.")
				.setPositiveButton("OK", new NoOpClickListenerOne(this)).create();
		noVideosDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DismissNoVideosDialogListener(this));
		noInternetDialog = new AlertDialog.Builder(this.activity).setTitle("No Internet")
				.setMessage("Please connect to the internet")
				.setPositiveButton("OK", new NoOpClickListenerTwo(this)).create();
		noInternetDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DismissNoInternetDialogListener(this));
		adNotDisplayedDialog = new AlertDialog.Builder(this.activity).setTitle("Advert Not Displayed")
				.setMessage("An error occured, and the advert could not be displayed. Try again.")
				.setPositiveButton("OK", new NoOpClickListenerThree(this)).create();
		adNotDisplayedDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DismissAdNotDisplayedDialogListener(this));
		videoNotFinishedDialog = new AlertDialog.Builder(this.activity).setTitle("Video Not Finished")
				.setMessage("The video was not finished before closing. Please try again.")
				.setPositiveButton("OK", new NoOpClickListenerFour(this)).create();
		videoNotFinishedDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DismissVideoNotFinishedDialogListener(this));
		
		// mobfox settings
		DMP.getInstance(activity).update(activity);
		// Two separate managers are used: interstitials use one with video turned off, while
		// rewarded ads use one with both interstitials and video turned on. Each reports through
		// its own listener.
		interstitialAdManager = new AdManager(activity, "http://my.mobfox.com/request.php", "YOUR_MOBFOX_PUBLISHER_ID", true);
		interstitialAdManager.setVideoAdsEnabled(false);
		interstitialAdManager.setListener(new MobFoxInterstitialListener(this));
		rewardedAdManager = new AdManager(activity, "http://my.mobfox.com/request.php", "YOUR_MOBFOX_PUBLISHER_ID", true);
		rewardedAdManager.setInterstitialAdsEnabled(true);
		rewardedAdManager.setVideoAdsEnabled(true);
		rewardedAdManager.setListener(new MobFoxRewardedListener(this));
		
		// chartboost settings
		Chartboost.startWithAppId(activity, "YOUR_CHARTBOOST_APP_ID",
				"YOUR_CHARTBOOST_APP_SIGNATURE");
		Chartboost.onCreate(activity);
		Chartboost.setShouldPauseClickForConfirmation(false);
		Chartboost.setDelegate(new ChartboostListener(this));
		
		// Whole days since the Unix epoch, found by integer division of the milliseconds.
		long now = System.currentTimeMillis() / 1000L / 60L / 60L / 24L;
		AdProvider[]providers = AdProvider.values();
		// The index is the day modulo the number of providers, so the interstitial provider
		// changes once per day and cycles through the providers in declaration order. The rewarded
		// provider starts at alternate() of that same pick.
		interstitialProvider = providers[(int) (now % providers.length)];
		rewardedProvider = providers[(int) (now % providers.length)].alternate();
	}

	@Override
	public void loadInterstitial() {
		activity.runOnUiThread(new InterstitialLoader(this));
	}

	@Override
	public void loadRewardedVideo() {
		activity.runOnUiThread(new RewardedLoader(this));
	}
	
	@Override
	public void showInterstitial() {
		// Shows the ad from whichever provider the last request chose; a provider that matches
		// neither branch shows nothing.
		if(interstitialProvider == AdProvider.MobFox){
			interstitialAdManager.showAd();
		} else if(interstitialProvider == AdProvider.Chartboost){
			Chartboost.showInterstitial("Default");
		}
	}

	@Override
	public void showRewardedVideo() {
		if(rewardedProvider == AdProvider.MobFox){
			rewardedAdManager.showAd();
		} else if (rewardedProvider == AdProvider.Chartboost){
			Chartboost.showRewardedVideo("Default");
		}
	}

	@Override
	public void showNoAdsDialog() {
		activity.runOnUiThread(new ShowNoAdsDialog(this));
	}

	@Override
	public void showNoVideosDialog() {
		activity.runOnUiThread(new ShowNoVideosDialog(this));
	}

	@Override
	public void showAdNotDisplayedDialog() {
		activity.runOnUiThread(new ShowAdNotDisplayedDialog(this));
	}

	@Override
	public void showVideoNotFinishedDialog() {
		activity.runOnUiThread(new ShowVideoNotFinishedDialog(this));
	}
	
	@Override
	public void showNoInternetDialog() {
		activity.runOnUiThread(new ShowNoInternetDialog(this));
	}

	@Override
	public boolean isNetworkConnected() {
		return activity.isNetworkAvailable();
	}

	@Override
	public boolean hasInterstitialFailed() {
		return interstitialFailed;
	}
	
	@Override
	public boolean hasVideoFailed() {
		return videoFailed;
	}
	
	@Override
	public boolean isVideoCompleted() {
		// True only when the loaded, shown, clicked and dismissed flags are all set and failed is
		// not, so a video that misses any stage counts as incomplete.
		return videoLoaded && videoShown && videoClicked && videoDismissed && !videoFailed;
	}

	@Override
	public boolean isInterstitialCompleted() {
		return interstitialLoaded && interstitialShown && interstitialClicked && interstitialDismissed && !interstitialFailed;
	}
	
	@Override
	public boolean isInterstitialLoaded() {
		return interstitialLoaded;
	}
	
	@Override
	public boolean isVideoLoaded() {
		return videoLoaded;
	}
	
	@Override
	public boolean isInterstitialRequested(){
		return interstitialRequested;
	}
	
	@Override
	public boolean isVideoRequested(){
		return videoRequested;
	}
	
	@Override
	public boolean isVideoShown() {
		return videoShown;
	}
	
	/**
	 * Clears all six interstitial flags, including requested.
	 */
	public void resetInterstitial(){
		interstitialRequested= false;
		interstitialLoaded= false;
		interstitialShown= false;
		interstitialClicked= false;
		interstitialDismissed= false;
		interstitialFailed= false;
	}
	
	public void resetVideo(){
		videoRequested= false;
		videoLoaded= false;
		videoShown= false;
		videoClicked= false;
		videoDismissed= false;
		videoFailed= false;
	}

	/**
	 * The order matters: the provider switches first, then the flags clear, then requested is set.
	 * The flags therefore start fresh for this request, which goes to the newly chosen provider.
	 */
	public void requestInterstitial() {
		interstitialRequests++;
		interstitialProvider = interstitialProvider.counterpart();
		resetInterstitial();
		interstitialRequested = true;
		if(interstitialProvider == AdProvider.MobFox){
			interstitialAdManager.requestAd();
		} else if(interstitialProvider == AdProvider.Chartboost){
			Chartboost.cacheInterstitial("Default");
		}
		
	}
	
	/**
	 * Same steps as requestInterstitial, but the provider switches through alternate().
	 */
	public void requestVideo() {
		videoRequests++;
		rewardedProvider = rewardedProvider.alternate();
		resetVideo();
		videoRequested = true;
		if (rewardedProvider == AdProvider.MobFox){
			rewardedAdManager.requestAd();
		} else if(rewardedProvider == AdProvider.Chartboost){
			Chartboost.cacheRewardedVideo("Default");
		}
	}
}
