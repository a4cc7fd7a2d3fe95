/*
 * Holds the player's progress and settings as static fields that load fills from a Preferences
 * store and save writes back key by key, ending with a flush. Call load before save or before
 * reading the counters, player or saved game, because those fields are null until load sets them.
 * load builds new Counter objects for the currencies, zone, level, chest progress and the three
 * upgrade levels, so references taken earlier keep the old values. Bomb usage and the per-item
 * levels are instead set in place.
 */
package com.elverix.onelifequest.data;

import com.badlogic.gdx.Preferences;
import com.elverix.onelifequest.entity.Amulet;
import com.elverix.onelifequest.entity.Artifact;
import com.elverix.onelifequest.entity.BowType;
import com.elverix.onelifequest.entity.Player;
import com.elverix.onelifequest.stats.BlockedCell;
import com.elverix.onelifequest.stats.UpgradeCosts;

/**
 * The player's state, read from and written to the game's preferences.
 */
public class GameData {
	public static Counter gold, crystals;
	/** the stage (zone) index 0..9 and the section (monster) index 0..39 inside it */
	public static Counter zoneCounter, levelCounter;
	/** the last cleared section per stage, -1 for none */
	public static int[] stageProgress = new int[10];
	public static int unlockedIndex;
	/** the best zone*40+section reached; crystals are paid only at or past it */
	public static int bestProgress;
	public static Counter lastChestProgress;
	/**
	 * Rebuilt on each load from the stored health and bow.
	 */
	public static Player player;
	/** the tutorial is done, so the map opens at launch */
	public static boolean showMainMenu;
	/** the end-of-stage interstitial is allowed; a consumed purchase clears it */
	public static boolean adsAllowed = true;
	public static boolean musicEnabled = true, soundEnabled = true;
	/** the one-time gold for sharing was paid */
	public static boolean unlockRewarded;
	/**
	 * validationState starts at -1, both here and as load's default for a missing key.
	 */
	public static int validationState = -1, validationErrors;
	/**
	 * load replaces it with a fresh, empty SavedGame and fills it only when the saved flag is
	 * true.
	 */
	public static SavedGame savedGame;

	/**
	 * Every read gives a default for a missing key, so a first launch gets a complete state.
	 */
	public static void load(Preferences prefs) {
		// a first launch holds enough gold for the damage upgrade that the tutorial asks for
		gold = new Counter(prefs.getLong("gold", 100));
		crystals = new Counter(prefs.getLong("crystals", 0));
		zoneCounter = new Counter(prefs.getLong("zone", 0));
		levelCounter = new Counter(prefs.getLong("level", 0));
		// The ten slots use the keys stageProgress0 to stageProgress9, and a missing slot reads as
		// -1.
		for (int i = 0; i < stageProgress.length; i++) stageProgress[i] = prefs.getInteger("stageProgress" + i, -1);
		unlockedIndex = prefs.getInteger("unlockedIndex", 0);
		bestProgress = prefs.getInteger("bestProgress", 0);
		lastChestProgress = new Counter(prefs.getLong("lastChestProgress", 0));
		showMainMenu = prefs.getBoolean("showMainMenu", false);
		adsAllowed = prefs.getBoolean("adsAllowed", true);
		musicEnabled = prefs.getBoolean("musicEnabled", true);
		soundEnabled = prefs.getBoolean("soundEnabled", true);
		unlockRewarded = prefs.getBoolean("unlockRewarded", false);
		validationState = prefs.getInteger("validationState", -1);
		validationErrors = prefs.getInteger("validationErrors", 0);
		// It is created before the saved block below, so nothing from an earlier load carries over
		// when the flag is now false.
		savedGame = new SavedGame();

		// The key names do not follow the fields: damageLevel is stored under healthLevel,
		// healLevel under attackLevel and maxHealthLevel under bombLevel. save uses the same
		// pairs, and changing one side alone makes stored levels read back as 0.
		UpgradeCosts.damageLevel = new Counter(prefs.getLong("healthLevel", 0));
		UpgradeCosts.healLevel = new Counter(prefs.getLong("attackLevel", 0));
		UpgradeCosts.maxHealthLevel = new Counter(prefs.getLong("bombLevel", 0));

		BlockedCell.Bomb.usage.set(prefs.getLong("bombs", 0));
		// Each key is the constant's toString plus a suffix, so anything that changes that string
		// makes old values read back as defaults.
		for (Artifact a : Artifact.values()) {
			a.unlocked = prefs.getBoolean(a + ".unlocked", false);
			a.equipped = prefs.getBoolean(a + ".equipped", false);
			a.count = prefs.getInteger(a + ".count", 0);
			a.level.set(prefs.getLong(a + ".level", 0));
		}
		for (Amulet a : Amulet.values()) {
			a.unlocked = prefs.getBoolean(a + ".unlocked", false);
			a.active = prefs.getBoolean(a + ".active", false);
			// secondsLeft is kept under the .rank key and elapsed under .chance, the same pairing
			// save uses.
			a.secondsLeft = prefs.getInteger(a + ".rank", 0);
			a.elapsed = prefs.getFloat(a + ".chance", 0f);
			a.level.set(prefs.getLong(a + ".level", 0));
		}
		// When no value is stored, only the Iron bow counts as owned.
		for (BowType b : BowType.values()) b.owned = prefs.getBoolean(b + ".owned", b == BowType.Iron);

		// Each setter marks the saved game as existing. A missing board key reads as an empty
		// string.
		if (prefs.getBoolean("saved", false)) {
			savedGame.setMonsterHealth(prefs.getLong("savedMonsterHealth", 0));
			savedGame.setPlayerHealth(prefs.getLong("savedPlayerHealth", 0));
			savedGame.setWorld(prefs.getInteger("savedWorld", 0));
			savedGame.setStage(prefs.getInteger("savedStage", 0));
			savedGame.setBoard(prefs.getString("savedBoard", ""));
		}

		// The stored long is narrowed to int here, so a value outside the int range wraps. A
		// missing key gives 0.
		player = new Player((int) prefs.getLong("health", 0));
		// valueOf throws IllegalArgumentException if the stored name matches no BowType constant.
		player.setBow(BowType.valueOf(prefs.getString("bow", BowType.Iron.name())));
	}

	public static void save(Preferences prefs) {
		prefs.putLong("gold", gold.get());
		prefs.putLong("crystals", crystals.get());
		prefs.putLong("zone", zoneCounter.get());
		prefs.putLong("level", levelCounter.get());
		for (int i = 0; i < stageProgress.length; i++) prefs.putInteger("stageProgress" + i, stageProgress[i]);
		prefs.putInteger("unlockedIndex", unlockedIndex);
		prefs.putInteger("bestProgress", bestProgress);
		prefs.putLong("lastChestProgress", lastChestProgress.get());
		prefs.putBoolean("showMainMenu", showMainMenu);
		prefs.putBoolean("adsAllowed", adsAllowed);
		prefs.putBoolean("musicEnabled", musicEnabled);
		prefs.putBoolean("soundEnabled", soundEnabled);
		prefs.putBoolean("unlockRewarded", unlockRewarded);
		prefs.putInteger("validationState", validationState);
		prefs.putInteger("validationErrors", validationErrors);

		// The same key-to-field pairing as in load.
		prefs.putLong("healthLevel", UpgradeCosts.damageLevel.get());
		prefs.putLong("attackLevel", UpgradeCosts.healLevel.get());
		prefs.putLong("bombLevel", UpgradeCosts.maxHealthLevel.get());

		prefs.putLong("bombs", BlockedCell.Bomb.usage.get());
		for (Artifact a : Artifact.values()) {
			prefs.putBoolean(a + ".unlocked", a.unlocked);
			prefs.putBoolean(a + ".equipped", a.equipped);
			prefs.putInteger(a + ".count", a.count);
			prefs.putLong(a + ".level", a.level.get());
		}
		for (Amulet a : Amulet.values()) {
			prefs.putBoolean(a + ".unlocked", a.unlocked);
			prefs.putBoolean(a + ".active", a.active);
			prefs.putInteger(a + ".rank", a.secondsLeft);
			prefs.putFloat(a + ".chance", a.elapsed);
			prefs.putLong(a + ".level", a.level.get());
		}
		for (BowType b : BowType.values()) prefs.putBoolean(b + ".owned", b.owned);

		// When no run is saved, only the flag is written. Older saved* keys stay in the store, but
		// load ignores them while the flag is false.
		prefs.putBoolean("saved", savedGame.exists());
		if (savedGame.exists()) {
			prefs.putLong("savedMonsterHealth", savedGame.monsterHealth);
			prefs.putLong("savedPlayerHealth", savedGame.playerHealth);
			prefs.putInteger("savedWorld", savedGame.world);
			prefs.putInteger("savedStage", savedGame.stage);
			prefs.putString("savedBoard", savedGame.board);
		}

		// load reads this back and passes it, cast to int, to the Player constructor.
		prefs.putLong("health", player.getHealth().getCurrent());
		prefs.putString("bow", player.getBow().name());
		// flush commits the puts to storage; values put since the last flush may be lost without
		// it.
		prefs.flush();
	}
}
