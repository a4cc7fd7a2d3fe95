package com.elverix.onelifequest.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elverix.onelifequest.Device;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.entity.Arrow;
import com.elverix.onelifequest.entity.BowType;
import com.elverix.onelifequest.entity.Monster;
import com.elverix.onelifequest.entity.MonsterType;

import com.esotericsoftware.spine.SkeletonBounds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageRulesTest {

	@Before
	public void loadTheAssets() {
		// Each test launches a device first so the assets are loaded before a StageController is
		// built.
		Device.launch().started();
	}

	/** Enters the stage at the section and sets its monster, board and chest up. */
	static Monster section(StageController stage, int zone, int level) {
		// The counters are set before enterZone and updateProgress, which build the section from
		// them.
		GameData.zoneCounter.set(zone);
		GameData.levelCounter.set(level);
		// The reset keeps a chest started by an earlier section from carrying into this one.
		stage.getChest().reset();
		stage.enterZone();
		stage.updateProgress();
		return stage.getMonster();
	}

	@Test
	public void eachSectionSetsItsMonsterBoardAndEveryThirdAChest() {
		StageController stage = new StageController();
		Monster hopwings = section(stage, 0, 3);
		// 100 + 3^2.96 health, 3 * 1.5 + 1 damage, 19 + log12(4) * 10 = 24 cells
		assertEquals(MonsterType.Hopwings, hopwings.getType());
		// 3^2.96 is about 25.8, so 125.8 keeps 125.
		assertEquals(125, hopwings.getHealth().getMax());
		// 3 * 1.5 + 1 = 5.5, kept as 5.
		assertEquals(5, hopwings.getDamage());
		// log12(4) is about 0.558, so 19 + 5.58 keeps 24.
		assertEquals(24, stage.getBoard().targetCount);
		// the chest holds 4 * 4 * 6 gold and 10 crystals
		assertTrue(stage.getChest().isRunning());
		assertEquals(96, stage.getChest().getGold().get());
		assertEquals(10, stage.getChest().getCrystals().get());
		assertEquals(10, stage.getRefillCost().get());

		section(stage, 0, 4);
		// Section 4 is not a third section, so its chest never starts.
		assertFalse(stage.getChest().isRunning());

		// zone 1, section 20 is progress 60: damage from the health, 183469 / 1413; 35 cells become
		// 38; the chest holds 61 * 61 * 6 = 22326 gold and 10 + ln 62 crystals, both rounded
		Monster seedschutter = section(stage, 1, 20);
		assertEquals(183469, seedschutter.getHealth().getMax());
		// 183469 / 1413 is about 129.8, kept as 129.
		assertEquals(129, seedschutter.getDamage());
		assertEquals(38, stage.getBoard().targetCount);
		assertEquals(22000, stage.getChest().getGold().get());
		// ln 62 is about 4.13, so 14.13 becomes 14.
		assertEquals(14, stage.getChest().getCrystals().get());
		assertEquals(60, GameData.bestProgress);

		section(stage, 0, 5);
		// The best progress keeps the highest section reached; a lower one leaves it at 60.
		assertEquals(60, GameData.bestProgress);
	}

	@Test
	public void anArrowWithItsUpperCornersInTheMonstersBoxHitsIt() {
		StageController stage = new StageController();
		Monster hopwings = section(stage, 0, 3);
		// a first update poses the monster's skeleton
		stage.update(0);
		// just over the box's lower edge: the arrow's upper corners are inside, its lower ones below
		SkeletonBounds box = hopwings.getStateData();
		// The + 4 keeps the arrow inside the box's sides; the - 3 puts its lower corners just
		// under the box.
		stage.addArrow(new Arrow(BowType.Iron, box.getMinX() + 4, box.getMinY() - 3, 0, null));
		stage.update(0);
		assertTrue(hopwings.getHealth().getCurrent() < 125);
	}

	static String matches(Board board, String level) {
		board.loadLevel(level);
		StringBuilder found = new StringBuilder();
		// Each match prints as its shape, then its cells, ending with '|'.
		for (Object match : board.findMatches()) found.append(((Match) match).shape).append(' ').append(match).append('|');
		return found.toString();
	}

	@Test
	public void matchesAreFourInALineEachCellOnceFromTheScanThatFindsMore() {
		Board board = new Board();
		// from the top the column leaves the row four squares; from the bottom the row takes the
		// corner. A blocked cell ('0') breaks the hearts' line.
		assertEquals("Square [0,3], [0,2], [0,1], [0,0], |Square [1,0], [2,0], [3,0], [4,0], |Heart [4,7], [5,7], [6,7], [7,7], |",
				matches(board, "hhh0hhhh-\n---------\n---------\n---------\ns--------\ns--------\ns--------\nsssss----\n"));
		// here the scan from the bottom finds two, from the top one
		assertEquals("Square [0,0], [0,1], [0,2], [0,3], |Square [0,4], [1,4], [2,4], [3,4], |",
				matches(board, "---------\n---------\n---------\nssss-----\ns--------\ns--------\ns--------\ns--------\n"));
	}
}
