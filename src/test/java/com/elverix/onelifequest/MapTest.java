/*
 * Drives the map screen through the Device harness. launch seeds saved preferences and starts on
 * the map, box scrolls a stage box into view, label looks for visible text under an actor, and
 * home pauses a running stage and goes back to the map. The tests tap stage boxes, then check the
 * stage banner, the counters in GameData and the gameplay screen that loads afterwards. Stage
 * numbers here are zero-based indices, so box 1 is the one the banner calls Stage 2.
 */
package com.elverix.onelifequest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.elverix.onelifequest.board.Level;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.entity.MonsterType;
import com.elverix.onelifequest.popups.StageBanner;
import com.elverix.onelifequest.popups.StageBox;
import com.elverix.onelifequest.screen.GameplayScreen;
import com.elverix.onelifequest.screen.LevelSelectScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map: locked and unlocked stages, entering one, the restart dialog of a finished one, BACK. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

	/** Launches onto the map with stage 1 finished (section 40 cleared), stage 2 at 5 of 40 and stage 3 locked. */
	static Device launch() {
		// Stored progress is the index of the last cleared section, so 39 is the fortieth of 40
		// and 4 shows as 5/40. unlockedIndex 1 opens indices 0 and 1, which leaves index 2 locked.
		Device.afterTutorial().putInt("unlockedIndex", 1)
				.putInt("stageProgress0", 39).putInt("stageProgress1", 4).commit();
		Device device = StartGame.start();
		assertTrue(device.game().getScreen() instanceof LevelSelectScreen);
		return device;
	}

	/** The stage's box, scrolled to the middle of the map. */
	static StageBox box(Device device, int stage) {
		StageBox box = device.find(StageBox.class, b -> b.stageNumber == stage);
		ScrollPane scroll = (ScrollPane) box.getParent().getParent();
		// A frame is drawn first so the pane has laid out the box before its stage position is
		// read.
		device.frame(16);
		// Shifts the scroll by the gap between the box's vertical centre and y 240. A centre at y
		// 100, for example, adds 140 to scrollY, which lifts the box to the middle.
		scroll.setScrollY(scroll.getScrollY() + 240 - box.localToStageCoordinates(new Vector2(0, box.getHeight() / 2)).y);
		// Copies the target scroll into the visual scroll at once, so the box is in place without
		// waiting for the pane's smooth scroll.
		scroll.updateVisualScroll();
		return box;
	}

	/** The label showing the text inside the given actor, or null when none shows. */
	static Label label(Device device, Actor in, String text) {
		// The ancestorsVisible check drops labels inside hidden popups, so a dismissed dialog's
		// text counts as absent and the result is null.
		return device.find(Label.class, l -> l.textEquals(text) && l.ancestorsVisible() && in.isAscendantOf(l));
	}

	/** Pauses the stage once its intro is over and leaves for the map through home. */
	static void home(Device device) {
		// BACK is pressed once per pass until the store panel shows, because the stage only pauses
		// once its intro is over. The cap of 300 keeps the loop from running forever.
		for (int i = 0; i < 300 && !device.game().getHud().getStorePanel().isVisible(); i++) device.key(KeyEvent.KEYCODE_BACK);
		// Lets the pause panel slide in before home is tapped.
		device.frames(40);
		device.tap(88, 420);
		assertTrue(device.game().getScreen() instanceof LevelSelectScreen);
	}

	/**
	 * Waits up to 10,000 frames for gameplay. It then checks that zoneCounter matches the stage
	 * index, that levelCounter matches the zero-based section, and which monster the loaded level
	 * holds.
	 */
	static void assertStage(Device device, int stage, int section, MonsterType monster) {
		assertTrue(device.framesUntil(() -> device.game().getScreen() instanceof GameplayScreen, 10_000));
		assertEquals(stage, GameData.zoneCounter.get());
		assertEquals(section, GameData.levelCounter.get());
		Level level = device.game().levelScreen.getBlocks()[stage];
		assertTrue(level.isLoaded());
		assertSame(monster, level.getCurrent().getType());
	}

	@Test
	public void aLockedStageIgnoresATapAnUnlockedOneOpensAtItsNextSectionAndBackEndsTheApp() {
		Device device = launch();
		StageBanner banner = device.game().getHud().getStageBanner();
		assertTrue(label(device, box(device, 1), "Progress: 5/40") != null);
		StageBox locked = box(device, 2);
		assertTrue(locked.isLocked());
		assertTrue(label(device, locked, "Locked") != null);

		// A tap on the locked box must neither raise the banner nor move the current stage away
		// from 0.
		device.tap(locked);
		device.frames(10);
		assertFalse(banner.isVisible());
		assertEquals(0, GameData.zoneCounter.get());

		// Progress 4 means five sections are cleared, so the banner names the sixth, index 5. The
		// map stays up while the banner shows.
		device.tap(box(device, 1));
		assertTrue(label(device, banner, "Farmlands") != null);
		assertTrue(label(device, banner, "Stage 2") != null);
		assertTrue(label(device, banner, "Section 6") != null);
		assertTrue(device.game().getScreen() instanceof LevelSelectScreen);
		// section index 5 of Farmlands is a RayWorm (odd sections), 4 and 6 are not
		assertStage(device, 1, 5, MonsterType.RayWorm);

		home(device);
		// On the map, BACK closes the activity instead of pausing.
		device.key(KeyEvent.KEYCODE_BACK);
		assertTrue(device.activity.isFinishing());
	}

	@Test
	public void aFinishedStageOffersARestartThatRelocksTheStagesAfterIt() {
		Device device = launch();
		StageBanner banner = device.game().getHud().getStageBanner();
		Actor map = device.game().getHud().popupGroup;

		// Index 0 is finished, so the tap asks about a restart in the popup group instead of
		// showing the banner.
		device.tap(box(device, 0));
		assertTrue(label(device, map, "Restart Sulmac Woodlands?") != null);
		// No must close the question and leave both the unlock index and the stored 39 untouched.
		device.tap(label(device, map, "No"));
		device.frames(10);
		assertTrue(label(device, map, "Restart Sulmac Woodlands?") == null);
		assertFalse(banner.isVisible());
		assertEquals(1, GameData.unlockedIndex);
		assertEquals(39, GameData.stageProgress[0]);

		device.tap(box(device, 0));
		// Restart sets all ten progress slots to -1 and the unlock index to 0, then enters section
		// 1 of the same stage.
		device.tap(label(device, map, "Restart"));
		assertTrue(label(device, map, "Restart Sulmac Woodlands?") == null);
		assertTrue(label(device, banner, "Stage 1") != null);
		assertTrue(label(device, banner, "Section 1") != null);
		assertEquals(0, GameData.unlockedIndex);
		assertArrayEquals(new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1}, GameData.stageProgress);
		assertStage(device, 0, 0, MonsterType.RayWorm);

		// back on the map the stage after it is locked again
		home(device);
		// With unlockedIndex back at 0, index 1 shows Locked, and index 0 shows -1 plus one, that
		// is 0/40.
		StageBox next = box(device, 1);
		assertTrue(next.isLocked());
		assertTrue(label(device, next, "Locked") != null);
		assertTrue(label(device, box(device, 0), "Progress: 0/40") != null);
	}
}
