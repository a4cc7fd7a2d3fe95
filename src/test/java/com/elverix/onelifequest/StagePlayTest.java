package com.elverix.onelifequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.elverix.onelifequest.board.StageController;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.entity.Amulet;
import com.elverix.onelifequest.entity.Artifact;
import com.elverix.onelifequest.entity.Monster;
import com.elverix.onelifequest.popups.StageBanner;
import com.elverix.onelifequest.popups.StageBox;
import com.elverix.onelifequest.screen.LevelSelectScreen;
import com.elverix.onelifequest.screen.RunState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StagePlayTest {
	/**
	 * Six empty rows. Each row is 10 characters including the newline, so substring(10) drops one
	 * row.
	 */
	static final String EMPTY_ROWS = "---------\n---------\n---------\n---------\n---------\n---------\n";
	/**
	 * A full 9 by 8 board of squares.
	 */
	static final String SQUARES = "sssssssss\nsssssssss\nsssssssss\nsssssssss\nsssssssss\nsssssssss\nsssssssss\nsssssssss\n";

	/** Taps the map's first stage box and draws frames until the gameplay screen runs. */
	static StageController enterFirstStage(Device device) {
		return StageTest.stage(device.enterStage(0));
	}

	/** A tap on a board of squares only: 18 matches, 18 arrows. */
	static void tapSquares(Device device, StageController stage) {
		stage.getBoard().loadLevel(SQUARES);
		device.tap(TutorialTest.cellX(4), TutorialTest.cellY(4));
	}

	/** The "unlocked" artifact label of the banner, or null. */
	static Label reward(Device device, StageBanner banner) {
		return device.find(Label.class, l -> l.isDescendantOf(banner) && l.textEquals(Artifact.Hammer.name));
	}

	@Test
	public void theLastTwoSectionsOfTheFirstStagePlayToTheBannerAndTheMap() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(".OneLifeQuest", Context.MODE_PRIVATE);
		// the player deals 100 + 42^2.5 = 11532 per arrow at health level 40; Invincible has 9 of
		// its 60 s left, which its label ends a second early
		Device.afterTutorial().putInt("stageProgress0", 37).putLong("healthLevel", 40)
				.putBoolean("Invincible.unlocked", true).putBoolean("Invincible.active", true).putFloat("Invincible.chance", 51).commit();
		Device device = StartGame.start();
		StageController stage = enterFirstStage(device);
		Monster seedschutter = stage.getMonster();
		assertEquals(38, GameData.levelCounter.get());
		// The monster at index 38 has 47541 max health.
		assertEquals(47541, seedschutter.getHealth().getMax());
		assertTrue(Assets.bgMusic.isPlaying());

		// a drag lines up four squares, a tap clears them: one arrow, 11532 * 1.1 against earth
		stage.getBoard().loadLevel(EMPTY_ROWS + "---s-----\nsssr-----\n");
		TutorialTest.drag(device, 3, 1, 3, 0);
		device.tap(TutorialTest.cellX(6), TutorialTest.cellY(4));
		assertEquals("---r-----\n" + EMPTY_ROWS.substring(10) + "---------\n---------\n", stage.getBoard().toLevelString());
		assertTrue(device.framesUntil(() -> seedschutter.getHealth().getCurrent() < 47541, 5_000));
		// 11532 * 1.1 = 12685.2, stored as 12685.
		assertEquals(47541 - 12685, seedschutter.getHealth().getCurrent());

		// Invincible takes the first missile, 5 s in; the next one hurts by 38 * 1.5 + 1
		device.frames(380);
		assertTrue(Amulet.Invincible.active);
		assertEquals(100, GameData.player.getHealth().getCurrent());
		assertTrue(device.framesUntil(() -> GameData.player.getHealth().getCurrent() < 100, 10_000));
		assertFalse(Amulet.Invincible.active);
		// 38 * 1.5 + 1 = 58, and 100 - 58 = 42.
		assertEquals(42, GameData.player.getHealth().getCurrent());
		// a heart match heals by the next attack cost, 35, and shoots nothing
		stage.getBoard().loadLevel(EMPTY_ROWS + "---------\nhhhh-----\n");
		device.tap(TutorialTest.cellX(6), TutorialTest.cellY(4));
		// 42 + 35 = 77.
		assertEquals(77, GameData.player.getHealth().getCurrent());
		device.frames(60);
		// The monster's health is unchanged because the heart match shot nothing.
		assertEquals(47541 - 12685, seedschutter.getHealth().getCurrent());

		// the kill pays (47541 / 100 + 100) * 8 gold and 47541^0.3 crystals and brings section 39
		tapSquares(device, stage);
		assertTrue(device.framesUntil(() -> GameData.levelCounter.get() == 39, 10_000));
		// Integer division: (47541 / 100 + 100) * 8 = (475 + 100) * 8 = 4600, on top of the
		// starting 100.
		assertEquals(100 + 4600, GameData.gold.get());
		// 47541^0.3 is about 25.3, giving 25.
		assertEquals(25, GameData.crystals.get());
		assertEquals(38, GameData.stageProgress[0]);
		Monster hopwings = stage.getMonster();
		assertEquals(51333, hopwings.getHealth().getMax());
		// 39 * 1.5 + 1 = 59.5, taken as 59.
		assertEquals(59, hopwings.getDamage());

		// the last kill shows the banner with the stage's artifact, unlocks stage 2, saves, and
		// returns to the map
		assertTrue(device.framesUntil(() -> StageTest.state(device) == RunState.Running, 10_000));
		tapSquares(device, stage);
		StageBanner banner = device.game().getHud().getStageBanner();
		assertTrue(device.framesUntil(banner::isVisible, 10_000));
		assertNotNull(reward(device, banner));
		// (51333 / 100 + 100) * 8 = (513 + 100) * 8 = 4904.
		assertEquals(100 + 4600 + 4904, GameData.gold.get());
		assertTrue(Artifact.Hammer.unlocked);
		// The saved progress becomes 39, the last section's index, so the stage reads as finished.
		assertEquals(39, prefs.getInt("stageProgress0", 0));
		assertEquals(1, prefs.getInt("unlockedIndex", 0));
		assertTrue(prefs.getBoolean("Hammer.unlocked", false));
		assertTrue(device.framesUntil(() -> device.game().getScreen() instanceof LevelSelectScreen, 10_000));
		assertFalse(device.find(StageBox.class, b -> b.stageNumber == 1).isLocked());

		// a second clear of the stage awards nothing
		GameData.stageProgress[0] = 38;
		stage = enterFirstStage(device);
		tapSquares(device, stage);
		assertTrue(device.framesUntil(banner::isVisible, 10_000));
		assertNull(reward(device, banner));
	}
}
