package com.elverix.onelifequest;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elverix.onelifequest.android.AdsManager;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.screen.GameScreen;
import com.elverix.onelifequest.screen.LevelSelectScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void androidLauncherHandsTheGameItsPlatformAndAds() {
		Device device = Device.launch();
		assertSame(device.activity, OneLifeQuest.platform);
		assertTrue(OneLifeQuest.ads instanceof AdsManager);
		assertSame(device.game(), device.activity.getApplicationListener());
	}

	@Test
	public void firstLaunchOpensTheTutorialAfterTheSplash() {
		Device device = Device.launch();
		device.frame(16);
		assertTrue(device.game().getScreen() == null);
		assertTrue(device.framesUntil(() -> device.game().getScreen() != null, 20_000));
		assertTrue(device.game().getScreen() instanceof GameScreen);
		assertFalse(GameData.showMainMenu);
	}

	@Test
	public void launchAfterTheTutorialOpensTheMap() {
		RuntimeEnvironment.getApplication().getSharedPreferences(".OneLifeQuest", Context.MODE_PRIVATE).edit()
				.putBoolean("showMainMenu", true).commit();
		Device device = Device.launch();
		assertTrue(device.framesUntil(() -> device.game().getScreen() != null, 20_000));
		assertTrue(device.game().getScreen() instanceof LevelSelectScreen);
	}
}
