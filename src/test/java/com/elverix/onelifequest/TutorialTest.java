/*
 * Plays the first-launch tutorial through the Device harness. cellX and cellY turn board cells
 * into world points for taps and drags. step reads the private ActionSequencer behind the
 * tutorial's hand to check which kind of step it waits for. The tests follow the hand through
 * pausing, buying, resuming and matching, and check that finishing the tutorial, or leaving it
 * through home, makes later launches open the map.
 */
package com.elverix.onelifequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.elverix.onelifequest.board.Board;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.entity.Monster;
import com.elverix.onelifequest.screen.GameScreen;
import com.elverix.onelifequest.screen.GameState;
import com.elverix.onelifequest.screen.LevelSelectScreen;
import com.elverix.onelifequest.util.tutorial.ActionSequencer;
import com.elverix.onelifequest.util.tutorial.DragAction;
import com.elverix.onelifequest.util.tutorial.NumChangeAction;
import com.elverix.onelifequest.util.tutorial.ResumeTapAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

	/** The centre of a board cell in world units (the board starts at 16, 10 with 32-unit cells). */
	static float cellX(int column) {
		// Column 0 centres at 16 + 0 + 16 = 32, and column 4 at 16 + 128 + 16 = 160.
		return 16 + 32 * column + 16;
	}

	static float cellY(int row) {
		// Row 0 centres at 10 + 0 + 16 = 26, and row 4 at 10 + 128 + 16 = 154.
		return 10 + 32 * row + 16;
	}

	static void drag(Device device, int fromColumn, int fromRow, int toColumn, int toRow) {
		device.drag(cellX(fromColumn), cellY(fromRow), cellX(toColumn), cellY(toRow));
	}

	static ActionSequencer sequencer(GameScreen screen) {
		// Reads the screen's private currentEvent field by name.
		return ReflectionHelpers.getField(screen, "currentEvent");
	}

	/** The tutorial step that the hand shows now. */
	static Object step(GameScreen screen) {
		ActionSequencer sequencer = sequencer(screen);
		Array<?> steps = ReflectionHelpers.getField(sequencer, "steps");
		// The current step is the entry of the steps array at the sequencer's index.
		return steps.get(ReflectionHelpers.<Integer>getField(sequencer, "index"));
	}

	@Test
	public void tutorialPlaysThroughAndTheNextLaunchOpensTheMap() {
		// No afterTutorial preferences are committed, so this is a first launch and it opens the
		// tutorial.
		Device device = StartGame.start();
		GameScreen screen = (GameScreen) device.game().getScreen();
		Board board = screen.getController().getBoard();
		Monster monster = screen.getController().getMonster();
		assertEquals(300, monster.getHealth().getMax());

		// the steps as the tutorial shows them: a drag that lines up four squares, a tap
		drag(device, 5, 2, 1, 2);
		device.tap(cellX(4), cellY(4));
		// No square is left after the tap, and 60 frames later the arrows have hurt the 300-health
		// monster.
		assertFalse(board.toLevelString().contains("s"));
		device.frames(60);
		assertTrue(monster.getHealth().getCurrent() < 300);

		// pause through the icon; the hand points at the damage upgrade, which the first launch's 100 gold pays
		device.tap(320 - 16, 480 - 16);
		// Once the store has slid in, the hand waits on a NumChangeAction step.
		assertEquals(GameState.Paused, screen.getState());
		device.frames(40);
		assertEquals(NumChangeAction.class, step(screen).getClass());
		// Buys the damage upgrade for 59 of the 100 gold, leaving 41, and moves the hand on to the
		// resume step.
		device.tap(320 - 90 + 40, 180 + 24);
		device.frame(16);
		assertEquals(100 - 59, GameData.gold.get());
		assertEquals(ResumeTapAction.class, step(screen).getClass());
		device.tap(160, 432);
		// Resuming moves the hand to the first DragAction.
		assertEquals(GameState.Running, screen.getState());
		device.frame(16);
		assertEquals(DragAction.class, step(screen).getClass());
		// the store slides away
		device.frames(40);

		// Four drags and one tap clear the board, and up to 20,000 frames are allowed to reach the
		// map.
		drag(device, 3, 7, 3, 0);
		drag(device, 5, 0, 7, 0);
		drag(device, 2, 7, 4, 7);
		drag(device, 3, 2, 3, 7);
		device.tap(cellX(4), cellY(4));
		assertTrue(device.framesUntil(() -> device.game().getScreen() instanceof LevelSelectScreen, 20_000));
		assertTrue(sequencer(screen).isFinished());
		// a 300-health monster pays (300 / 100 + 100) * 8 gold and 300^0.3 crystals
		assertEquals(100 - 59 + 824, GameData.gold.get());
		assertEquals(5, GameData.crystals.get());
		// The finished tutorial sets showMainMenu, and a fresh start then opens the map.
		assertTrue(GameData.showMainMenu);

		assertTrue(StartGame.start().game().getScreen() instanceof LevelSelectScreen);
	}

	@Test
	public void homeInThePauseMenuLeavesForTheMapForGood() {
		// Leaving through the pause menu's home button also ends the tutorial: the map opens at
		// once and again on relaunch.
		Device device = StartGame.start();
		device.tap(320 - 16, 480 - 16);
		device.frames(40);
		device.tap(88, 420);
		assertTrue(device.game().getScreen() instanceof LevelSelectScreen);
		assertTrue(StartGame.start().game().getScreen() instanceof LevelSelectScreen);
	}
}
