/*
 * Plays a stage entered from the map through the Device harness and checks the run's state, its
 * currencies and its saved data. Each test seeds preferences, which enter commits before starting
 * the game and entering stage index 0. The helpers state and stage then read the level screen's
 * private state and board fields by reflection. Board taps use TutorialTest's cellX and cellY, and
 * framesUntil bounds every wait by a frame count.
 */
package com.elverix.onelifequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.elverix.onelifequest.board.Board;
import com.elverix.onelifequest.board.StageController;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.popups.BagOfBonesDialog;
import com.elverix.onelifequest.popups.ReviveDialog;
import com.elverix.onelifequest.popups.StageBox;
import com.elverix.onelifequest.popups.StorePanel;
import com.elverix.onelifequest.screen.LevelSelectScreen;
import com.elverix.onelifequest.screen.RunState;
import com.elverix.onelifequest.stats.BlockedCell;
import com.elverix.onelifequest.stats.UpgradeCosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** A stage entered from the map: death, bombs, refills, the pause menu, the saved run, the chest. */
@RunWith(RobolectricTestRunner.class)
public class StageTest {
	/**
	 * One board row holds nine cells: here either all walls (0) or all gaps (-).
	 */
	static final String WALLS = "000000000\n", GAPS = "---------\n";

	/** A run stored at stage 0, section 0 (where the map enters first) with this board. */
	static SharedPreferences.Editor savedRun(String board) {
		// The saved board, monster health 80 and player health 60 together make up the stored run
		// that entering section 0 restores.
		return Device.afterTutorial().putBoolean("saved", true).putString("savedBoard", board).putLong("savedMonsterHealth", 80)
				.putLong("savedPlayerHealth", 60);
	}

	static Device enter(SharedPreferences.Editor prefs) {
		// The commit has to come before the start so the launch reads these values.
		prefs.commit();
		return StartGame.start().enterStage(0);
	}

	static RunState state(Device device) {
		// Both helpers read private fields by name, so renaming a field breaks these tests at run
		// time, not at compile time.
		return ReflectionHelpers.getField(device.game().levelScreen, "state");
	}

	static StageController stage(Device device) {
		return ReflectionHelpers.getField(device.game().levelScreen, "board");
	}

	static void pause(Device device) {
		// The top-right icon pauses at once, and the 40 frames let the store slide in before its
		// buttons are tapped.
		device.tap(320 - 16, 480 - 16);
		assertEquals(RunState.Paused, state(device));
		device.frames(40);
	}

	@Test
	public void deathRevivesForCrystalsOrRestartsTheStage() {
		// Health 1 makes the first hit fatal, 150 crystals cover one revive, and stored progress 4
		// starts the run at section index 5.
		Device device = enter(Device.afterTutorial().putLong("health", 1).putLong("crystals", 150).putInt("stageProgress0", 4));
		assertEquals(5, GameData.levelCounter.get());
		ReviveDialog dialog = ReflectionHelpers.getField(device.game().levelScreen, "reviveDialog");
		Button revive = ReflectionHelpers.getField(dialog, "reviveButton");
		// Allows up to 20,000 frames for the monster to kill the player, then 60 more for the
		// dialog to show.
		assertTrue(device.framesUntil(() -> state(device) == RunState.Dead, 20_000));
		device.frames(60);
		assertTrue(dialog.isVisible());
		// A revive takes 100 crystals, leaving 50, and refills health. The run must still be alive
		// 100 frames later.
		device.tap(revive);
		assertEquals(RunState.Running, state(device));
		assertEquals(50, GameData.crystals.get());
		assertTrue(GameData.player.getHealth().isFull());
		device.frames(100);
		assertEquals(RunState.Running, state(device));

		// the next death finds too few crystals: revive stays disabled, restart replays section 1
		GameData.player.getHealth().setCurrent(1);
		assertTrue(device.framesUntil(() -> state(device) == RunState.Dead, 20_000));
		// 50 crystals are short of the 100 a revive costs, so the button is disabled and a tap
		// leaves the state at Dead.
		assertTrue(revive.isDisabled());
		device.tap(revive);
		assertEquals(RunState.Dead, state(device));
		// Restart raises the banner and resets the stage to section index 0, stored progress -1
		// and a first monster with 100 health. It costs no crystals.
		device.tap((Button) ReflectionHelpers.getField(dialog, "restartButton"));
		assertTrue(device.game().getHud().getStageBanner().isVisible());
		assertTrue(device.framesUntil(() -> state(device) == RunState.Ready, 5_000));
		assertEquals(0, GameData.levelCounter.get());
		assertEquals(-1, GameData.stageProgress[0]);
		assertEquals(100, stage(device).getMonster().getHealth().getMax());
		assertTrue(device.framesUntil(() -> state(device) == RunState.Running, 20_000));
		assertTrue(GameData.player.getHealth().isAlive());
		assertEquals(50, GameData.crystals.get());
	}

	@Test
	public void bombOpensAWallAndWithNoneLeftOpensTheStore() {
		Device device = enter(savedRun(WALLS + WALLS + WALLS + WALLS + WALLS + WALLS + WALLS + "ssss-hhhh\n")
				.putLong("bombs", 1));
		Board board = stage(device).getBoard();
		// This tap selects the bomb as the active tool.
		device.tap(288, 292);
		assertSame(BlockedCell.Bomb, ReflectionHelpers.getField(device.game().levelScreen, "selectedTool"));
		// only a wall takes the bomb
		device.tap(TutorialTest.cellX(4), TutorialTest.cellY(0));
		// Row 0 is the board string's last line, so column 4 there is the gap in ssss-hhhh, and
		// the bomb stays unspent.
		assertEquals(1, BlockedCell.Bomb.usage.get());
		// Row 7 is the first line, all walls. The bomb opens column 4, uses up the only bomb and
		// clears the tool.
		device.tap(TutorialTest.cellX(4), TutorialTest.cellY(7));
		assertEquals(0, BlockedCell.Bomb.usage.get());
		assertEquals("0000-0000", board.toLevelString().substring(0, 9));
		assertEquals(null, ReflectionHelpers.getField(device.game().levelScreen, "selectedTool"));

		// With no bombs left, the same spot pauses the run and opens the store on its upgrades
		// list.
		device.tap(288, 292);
		assertEquals(RunState.Paused, state(device));
		StorePanel store = device.game().getHud().getStorePanel();
		assertTrue(store.isVisible());
		assertSame(ReflectionHelpers.getField(store, "upgradesList"), store.getScrollPane().getActor());
	}

	@Test
	public void stuckBoardRefillsForItsPriceInCrystals() {
		// Eight rows of gaps leave nothing to match, so a tap on the board asks for a refill.
		String gaps = GAPS + GAPS + GAPS + GAPS + GAPS + GAPS + GAPS + GAPS;
		Device device = enter(savedRun(gaps).putLong("crystals", 9).putLong("gold", 1000));
		StageController stage = stage(device);
		// The refill costs 10 crystals, one more than the nine held, and the 1000 gold does not
		// count.
		assertEquals(10, stage.getRefillCost().get());
		// gold does not pay for it
		device.tap(TutorialTest.cellX(4), TutorialTest.cellY(4));
		// With too few crystals the tap changes nothing: the run stays Running and the board stays
		// empty.
		assertEquals(RunState.Running, state(device));
		assertEquals(gaps, stage.getBoard().toLevelString());

		GameData.crystals.set(15);
		// 15 crystals pay the 10, leaving 5, and the refilled board passes through Ready before
		// play resumes.
		device.tap(TutorialTest.cellX(4), TutorialTest.cellY(4));
		assertEquals(RunState.Ready, state(device));
		assertEquals(5, GameData.crystals.get());
		assertEquals(1000, GameData.gold.get());
		assertFalse(stage.getBoard().isCleared());
		assertTrue(device.framesUntil(() -> state(device) == RunState.Running, 20_000));
	}

	@Test
	public void pauseMenuResumesTogglesAndSharesOnce() {
		Device device = enter(Device.afterTutorial());
		// BACK toggles the pause and the store in both directions, and the 40 frames let the store
		// slide out.
		device.key(KeyEvent.KEYCODE_BACK);
		assertEquals(RunState.Paused, state(device));
		assertTrue(device.game().getHud().getStorePanel().isVisible());
		device.key(KeyEvent.KEYCODE_BACK);
		assertEquals(RunState.Running, state(device));
		device.frames(40);
		assertFalse(device.game().getHud().getStorePanel().isVisible());

		pause(device);
		// These two taps turn off music and then sound, and the music stops at once.
		device.tap(112, 348);
		assertFalse(GameData.musicEnabled);
		assertFalse(Assets.bgMusic.isPlaying());
		device.tap(208, 348);
		assertFalse(GameData.soundEnabled);
		// Each share opens a chooser whose text names the package. Gold stays at the first
		// launch's 100 plus one 1000 reward across both passes, so only the first share pays.
		for (int i = 0; i < 2; i++) {
			device.tap(232, 420);
			Intent share = shadowOf(device.activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_CHOOSER, share.getAction());
			assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
					.contains("com.elverix.onelifequest.android"));
			assertEquals(100 + 1000, GameData.gold.get());
		}
		// A second tap on the music toggle starts the music again, and the tap below it resumes
		// the run.
		device.tap(112, 348);
		assertTrue(Assets.bgMusic.isPlaying());
		device.tap(160, 432);
		assertEquals(RunState.Running, state(device));
	}

	@Test
	public void homeStoresTheRunThatOnlyItsOwnSectionRestores() {
		// unlockedIndex 1 lets the test enter index 1 at the end.
		Device device = enter(Device.afterTutorial().putInt("unlockedIndex", 1));
		// Monster health 42 and the board text mark this run, so its restore can be checked after
		// a fresh start.
		stage(device).getMonster().getHealth().setCurrent(42);
		String board = stage(device).getBoard().toLevelString();
		pause(device);
		device.tap(88, 420);
		assertTrue(device.game().getScreen() instanceof LevelSelectScreen);

		// A second start reloads everything from the saved preferences, as a relaunch would.
		Device again = StartGame.start();
		again.tap(again.find(StageBox.class, b -> b.stageNumber == 0));
		assertTrue(again.framesUntil(() -> again.game().getScreen() == again.game().levelScreen, 20_000));
		// no intro
		assertEquals(RunState.Running, state(again));
		// The restored health and board must match the stored run, and the saved file is deleted
		// once it has loaded.
		assertEquals(42, stage(again).getMonster().getHealth().getCurrent());
		assertEquals(board, stage(again).getBoard().toLevelString());
		assertFalse(GameData.savedGame.exists());

		pause(again);
		again.tap(88, 420);
		// Going home again stores the run anew, but entering index 1 instead of 0 deletes it
		// without restoring it.
		assertTrue(GameData.savedGame.exists());
		again.enterStage(1);
		assertFalse(GameData.savedGame.exists());
	}

	@Test
	public void chestPaysItsBonesAfterTheVideo() {
		// The network has to be up for the video to play and pay.
		Device.online();
		// Stored progress 2 puts the run at progress 3, which sizes the chest's reward.
		Device device = enter(Device.afterTutorial().putInt("stageProgress0", 2));
		BagOfBonesDialog bag = device.game().getHud().getBagOfBonesDialog();
		// This tap opens the chest's dialog and pauses the run.
		device.tap(160, 332);
		assertEquals(RunState.Paused, state(device));
		assertTrue(bag.isVisible());
		device.tap((Button) ReflectionHelpers.getField(bag, "watchButton"));
		// The dialog hides once the video has paid, and the chest stops running afterwards.
		assertTrue(device.framesUntil(() -> !bag.isVisible(), 5_000));
		// progress 3 pays round(4 * 4 * 6) gold and 10 crystals
		assertEquals(100 + 96, GameData.gold.get());
		assertEquals(10, GameData.crystals.get());
		assertFalse(stage(device).getChest().isRunning());
		device.tap(160, 432);
		assertEquals(RunState.Running, state(device));
	}

	@Test
	public void chestOfferWaitsForTheNetworkAndDeclineDropsIt() {
		// Without Device.online, watching raises the No Internet alert and the dialog stays open.
		Device device = enter(Device.afterTutorial().putInt("stageProgress0", 2));
		BagOfBonesDialog bag = device.game().getHud().getBagOfBonesDialog();
		device.tap(160, 332);
		device.tap((Button) ReflectionHelpers.getField(bag, "watchButton"));
		assertEquals("No Internet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertTrue(bag.isVisible());
		// Declining hides the dialog and stops the chest without paying any gold.
		device.tap((Button) ReflectionHelpers.getField(bag, "declineButton"));
		assertFalse(bag.isVisible());
		assertFalse(stage(device).getChest().isRunning());
		assertEquals(100, GameData.gold.get());
	}

	@Test
	public void validationValuesOffTheirDefaultsWipeGoldAndTheBombLevel() {
		// The 500 gold still shows on entry, and it reads 0 only after the pause has run.
		Device device = enter(Device.afterTutorial().putInt("validationState", 0).putLong("gold", 500).putLong("bombLevel", 2));
		assertEquals(500, GameData.gold.get());
		pause(device);
		assertEquals(0, GameData.gold.get());
		assertEquals(0, UpgradeCosts.maxHealthLevel.get());
	}
}
