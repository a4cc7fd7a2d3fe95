package com.elverix.onelifequest.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;


import com.adsdk.sdk.AdManager;
import com.chartboost.sdk.Chartboost;
import com.elverix.onelifequest.Device;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.popups.ShopPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

	/** Arms the next load of the given provider's stand-in to find no ad. */
	static void failNextLoad(AdProvider provider) {
		// MobFox loads go through AdManager, any other provider's through Chartboost.
		if (provider == AdProvider.MobFox) AdManager.failNextRequest();
		else Chartboost.failNextRequest();
	}

	/** Taps the crystal store's video row and waits for its reward poll to pay. */
	static void watchVideo(Device device, ShopPanel shop) {
		// Read before the tap, so the wait checks for a rise of exactly 50.
		long crystals = GameData.crystals.get();
		AndroidLauncherTest.buy(device, shop.watchVideoPack);
		// Waits at most 3,000 frames for the reward.
		assertTrue(device.framesUntil(() -> GameData.crystals.get() == crystals + 50, 3_000));
	}

	@Test
	public void storeVideoOfflineShowsNoInternetThenOnlinePlaysAndPays() {
		Device device = Device.launch();
		ShopPanel shop = AndroidLauncherTest.openShop(device);
		long crystals = GameData.crystals.get();
		AndroidLauncherTest.buy(device, shop.watchVideoPack);
		// Offline, the video row only shows a dialog and pays nothing.
		assertEquals("No Internet", AndroidLauncherTest.latestDialogTitle());
		assertEquals(crystals, GameData.crystals.get());
		Device.online();
		// the launch loaded a video through the day's provider
		watchVideo(device, shop);
	}

	@Test
	public void failedLoadFallsBackToTheOtherProviderThenFails() {
		Device device = Device.launch();
		ShopPanel shop = AndroidLauncherTest.openShop(device);
		Device.online();
		AdsManager ads = (AdsManager) OneLifeQuest.ads;
		// The provider the launch chose.
		AdProvider first = ads.rewardedProvider;
		failNextLoad(first);
		// the game's reload
		ads.loadRewardedVideo();
		// One failed load switches to the other provider.
		assertNotSame(first, ads.rewardedProvider);
		watchVideo(device, shop);

		// a load fails once on each provider, then no more tries
		failNextLoad(AdProvider.MobFox);
		failNextLoad(AdProvider.Chartboost);
		// With both providers failing, the load gives up and no video is marked loaded.
		ads.loadRewardedVideo();
		assertTrue(ads.hasVideoFailed());
		assertFalse(ads.isVideoLoaded());
	}
}
