package com.elverix.onelifequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import com.elverix.onelifequest.android.AdsManager;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.screen.GameScreen;
import com.elverix.onelifequest.screen.LevelSelectScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher runs as Android runs it; a started device prints its screen, gold and crystals so a
 * run shows where the game stopped.
 */
@RunWith(RobolectricTestRunner.class)
/**
 * Starts the game as Android starts it and prints the screen it reaches with the player's gold and
 * crystals.
 */
public class StartGame {

	/**
	 * Launches a new device and starts it.
	 */
	static Device start() {
		return start(Device.launch());
	}

	/**
	 * Returns the same device it was given, so callers can chain on the started game.
	 */
	static Device start(Device device) {
		device.started();
		System.out.println("screen: " + device.game().getScreen().getClass().getSimpleName() + ", gold: "
				+ GameData.gold.get() + ", crystals: " + GameData.crystals.get());
		return device;
	}

	@Test
	public void androidLauncherHandsTheGameItsPlatformAndAds() {
		Device device = Device.launch();
		// The activity itself serves as the game's platform, and the activity renders the same
		// listener the device holds.
		assertSame(device.activity, OneLifeQuest.platform);
		assertTrue(OneLifeQuest.ads instanceof AdsManager);
		assertSame(device.game(), device.activity.getApplicationListener());
	}

	@Test
	public void firstLaunchShowsTheSplashThenTheTutorial() {
		Device device = Device.launch();
		// the splash stays for three seconds
		device.frames(150);
		// No screen is set while the splash is up; starting the device sets the first one.
		assertNull(device.game().getScreen());
		assertTrue(start(device).game().getScreen() instanceof GameScreen);
		// The flag stays false on a first launch until the tutorial ends.
		assertFalse(GameData.showMainMenu);
	}

	@Test
	public void launchAfterTheTutorialOpensTheMap() {
		Device.afterTutorial().commit();
		Device device = start();
		assertTrue(device.game().getScreen() instanceof LevelSelectScreen);
		// a later resize, as on a resume, queues the splash's assets no second time
		device.game().resize(Device.WIDTH, Device.HEIGHT);
		assertEquals(0, Assets.assetManager.getQueuedAssets());
	}
}
