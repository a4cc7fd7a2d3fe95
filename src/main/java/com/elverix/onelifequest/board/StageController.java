/*
 * Runs one battle stage: it keeps the hero, the selected zone, the hero's arrows, the enemy's
 * missiles, the puzzle board, a reward chest and floating damage text. Each update steps the zone
 * and hero, then tests missiles against the hero's skeleton and arrows against the current
 * monster's, applying amulet effects and dropping spent or off-screen projectiles. updateProgress
 * turns the zone and level counters in GameData into a progress number that sets the monster's
 * health and damage, the refill cost, the board size and when a chest appears. A zone must be
 * chosen with selectZone or enterZone before update, render or getMonster run, since currentZone
 * starts out null.
 */
package com.elverix.onelifequest.board;

import com.esotericsoftware.spine.SkeletonBounds;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.entity.Amulet;
import com.elverix.onelifequest.entity.Arrow;
import com.elverix.onelifequest.entity.Artifact;
import com.elverix.onelifequest.entity.ArtifactActor;
import com.elverix.onelifequest.entity.Missile;
import com.elverix.onelifequest.entity.Monster;
import com.elverix.onelifequest.entity.MonsterType;
import com.elverix.onelifequest.entity.Player;
import com.elverix.onelifequest.util.FloatingTextManager;
import com.elverix.onelifequest.data.Counter;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.util.IdGenerator;
import com.elverix.onelifequest.data.Localization;

import java.text.NumberFormat;

public class StageController {
	private Player hero;
	/**
	 * Arrows are tested against the monster and missiles against the hero; both lists are raw
	 * Arrays cast on read.
	 */
	private Array arrows, missiles;
	/**
	 * Holds crystalsAt(progress), rewritten on every updateProgress.
	 */
	private Counter refillCost;	
	private Board board;
	public FloatingTextManager damageText;
	private boolean over;
	
	private Chest chest;
	private Level[] zones;
	private Level currentZone;
	
	public StageController(){
		hero = GameData.player;
		arrows = new Array(2);
		missiles = new Array(2);
		refillCost = new Counter(0);
		board = new Board();
		damageText = new FloatingTextManager();
		chest = new Chest();
		initZones();
	}

	private void initZones(){
		// Ten zones, indexed by GameData.zoneCounter; the 10 in nextRound and zones.length in
		// render match this size.
		zones = new Level[10];
		zones[0] = new Level(this, Localization.get("sulmacwoodlands"), "sulmacwoodlands", 
				new LevelSpec(MonsterType.RayWorm, -1, 0, 38, 2),
				new LevelSpec(MonsterType.Hopwings, -1, 1, 39, 2),
				new LevelSpec(MonsterType.Seedschutter, -1, 2, 38, 3));
		zones[1] = new Level(this, Localization.get("farmlands"), "farmlands",
				new LevelSpec(MonsterType.Boldera, -1, 0, 38, 2),
				new LevelSpec(MonsterType.RayWorm, -1, 1, 39, 2),
				new LevelSpec(MonsterType.Seedschutter, -1, 4, 32, 4));
		zones[2] = new Level(this, Localization.get("witheringwasteland"), "witheringwasteland",
				new LevelSpec(MonsterType.Boldera, -1, 0, 38, 2),
				new LevelSpec(MonsterType.RayWorm, -1, 1, 39, 2),
				new LevelSpec(MonsterType.Gaif, -1, 0, 37, 12),
				new LevelSpec(MonsterType.Imp, 14, 26, 38));
		
		zones[3] = new Level(this, Localization.get("shudderingsnowlands"), "shudderingsnowlands",
				new LevelSpec(MonsterType.Danglesed, -1, 0, 38, 2),
				new LevelSpec(MonsterType.Lycanoid, -1, 1, 39, 2),
				new LevelSpec(MonsterType.Ghost, -1, 4, 28, 4),
				new LevelSpec(MonsterType.Gabeko, -1, 5, 39, 6));
		
		zones[4] = new Level(this, Localization.get("sicklyforest"), "sicklyforest", 
				new LevelSpec(MonsterType.Shroom, -1, 0, 38, 2),
				new LevelSpec(MonsterType.Caun, -1, 1, 39, 2),
				new LevelSpec(MonsterType.Seedschutter, -1, 4, 28, 5));
		
		zones[5] = new Level(this, Localization.get("arcticwaters"), "arcticwaters",
				new LevelSpec(MonsterType.Dropple, -1, 0, 38, 2),
				new LevelSpec(MonsterType.Skummelt, -1, 1, 39, 2),
				new LevelSpec(MonsterType.Seahorse, -1, 4, 28, 4),
				new LevelSpec(MonsterType.Imp, -1, 14, 38, 8),
				new LevelSpec(MonsterType.GuardianWater, 39));
		
		zones[6] = new Level(this, Localization.get("barrenwasteland"), "barrenwasteland",
				new LevelSpec(MonsterType.ChildOfNostra, -1, 0, 38, 2),
				new LevelSpec(MonsterType.Ghost, -1, 1, 39, 2),
				new LevelSpec(MonsterType.Gaif, -1, 9, 38, 6),
				new LevelSpec(MonsterType.Lynvogel, -1, 5, 28, 6));
		
		zones[7] = new Level(this, Localization.get("calmvalley"), "calmvalley",
				new LevelSpec(MonsterType.ReaperApprentice, -1, 0, 38, 2),
				new LevelSpec(MonsterType.DaughterOfDuko, -1, 1, 39, 2),
				new LevelSpec(MonsterType.Seedschutter, -1, 6, 24, 3),
				new LevelSpec(MonsterType.Flamosa, -1, 6, 28, 8));
		
		zones[8] = new Level(this, Localization.get("gorgeousgrove"), "gorgeousgrove",
				new LevelSpec(MonsterType.GrimTree, -1, 0, 38, 2),
				new LevelSpec(MonsterType.Lycanoid, -1, 1, 39, 2),
				new LevelSpec(MonsterType.Gabeko, -1, 1, 39, 2),
				new LevelSpec(MonsterType.Lynvogel, -1, 5, 39, 3));
		
		zones[9] = new Level(this, Localization.get("mountsacrifice"), "mountsacrifice",
				new LevelSpec(MonsterType.Enflamod, -1, 0, 38, 2),
				new LevelSpec(MonsterType.Flamosa, -1, 1, 39, 2),
				new LevelSpec(MonsterType.Imp, -1, 9, 39, 7),
				new LevelSpec(MonsterType.GhostElder, -1, 5, 39, 7),
				new LevelSpec(MonsterType.Duko, 38),
				new LevelSpec(MonsterType.GuardianFire, 39));
	}
	
	/**
	 * Used as the monster's health in updateProgress; index 0 gives 100, index 2 gives 100 +
	 * (long)7.78 = 107.
	 */
	public static long costAt(int index){
		return 100L + (long)Math.pow(index, 2.96f);
	}
	
	/**
	 * factor is the zone number, because progress is zone * 40 + level; index 85 gives factor 2
	 * and (int)(10 + ln 87 * 2) = (int)18.93 = 18 before rounding, and all of zone 0 gives 10.
	 */
	private static long crystalsAt(int index){
		int factor = index / 40;
		return IdGenerator.round((long)(int)(10 + Math.log(index + 2) * factor));
	}
	
	private static long goldAt(int index){
		// The raw gold value is quadratic: index 4 gives 5 * 5 * 6 = 150 before it goes through
		// IdGenerator.round.
		return IdGenerator.round((long)((index + 1) * (index + 1) * 6));
	}
	
	public long goldRewardFor(Monster instance){
		// The cast truncates before the multiply by 8: a maximum health of 550 gives (long)(105.5) *
		// 8 = 840.
		return (long)(instance.getHealth().getMax() / 100f + 100f) * 8l;
	}
	
	/**
	 * Chest crystals therefore equal the refill cost at the same progress.
	 */
	private static long crystalsFor(int n){
		return crystalsAt(n);
	}
	
	/**
	 * Zone and hero are updated first, so the skeleton bounds read below reflect this frame's
	 * poses.
	 */
	public void update(float delta){
		currentZone.update(delta);
		hero.update(delta);
		SkeletonBounds heroState = hero.getStateData();
		SkeletonBounds enemyState = currentZone.getCurrent().getStateData();
		
		// Backwards, so removing a missile does not skip the one after it.
		for (int i = missiles.size - 1; i >= 0; i--) {
			Missile missile = (Missile) missiles.get(i);
			missile.update(delta);
			// test the missile's four corners against the hero
			boolean collision = missile.expired;
			// Parsed as (collision || !aabb) ? collision : polygon test, so a hit stays true and
			// the cheap box test gates the exact polygon test for each corner.
			collision = collision || !heroState.aabbContainsPoint(missile.x, missile.y) ? collision : heroState.containsPoint(missile.x, missile.y) != null;
			collision = collision || !heroState.aabbContainsPoint(missile.x, missile.y + missile.height) ? collision : heroState.containsPoint(missile.x, missile.y + missile.height) != null;
			collision = collision || !heroState.aabbContainsPoint(missile.x + missile.width, missile.y + missile.height) ? collision : heroState.containsPoint(missile.x + missile.width, missile.y + missile.height) != null;
			collision = collision || !heroState.aabbContainsPoint(missile.x + missile.width, missile.y) ? collision : heroState.containsPoint(missile.x + missile.width, missile.y) != null;
			
			if(collision){
				long damage = missile.damage;
				// Invincible wins over Defense; Defense is applied only when Invincible is
				// inactive.
				if(Amulet.Invincible.active)
					damage = 0;
				else if(Amulet.Defense.active)
					damage = Amulet.Defense.applyEffect(damage);
				hero.takeDamage(damage);
				missiles.removeValue(missile, true);
				SkeletonBounds m = hero.getStateData();
				float x = m.getMinX();
				// The text floats up from 32 above the hero's lowest point to 64 above it.
				float y = m.getMinY() + 32;
				damageText.add("-" + NumberFormat.getInstance().format(damage), x, y, x, y + 32, Color.RED, Assets.heart);
				if(GameData.soundEnabled)
					Assets.enemyAttackSound.play();
				// Skips the off-screen check for a missile already removed.
				continue;
			}
			
			// A missile past x 420 or before x -100 is dropped without dealing damage.
			if(missile.x > 420 || missile.x < -100){
				missiles.removeValue(missile, true);
			}
		}
		
		for (int i = arrows.size - 1; i >= 0; i--) {
			Arrow arrow = (Arrow) arrows.get(i);
			arrow.update(delta);
			// Arrows have no expiry, so an arrow leaves the list only on a hit or off screen.
			boolean collision = false;
		
			collision = collision || !enemyState.aabbContainsPoint(arrow.x, arrow.y) ? collision : enemyState.containsPoint(arrow.x, arrow.y) != null;
			collision = collision || !enemyState.aabbContainsPoint(arrow.x, arrow.y + arrow.height) ? collision : enemyState.containsPoint(arrow.x, arrow.y + arrow.height) != null;
			collision = collision || !enemyState.aabbContainsPoint(arrow.x + arrow.width, arrow.y + arrow.height) ? collision : enemyState.containsPoint(arrow.x + arrow.width, arrow.y + arrow.height) != null;
			collision = collision || !enemyState.aabbContainsPoint(arrow.x + arrow.width, arrow.y) ? collision : enemyState.containsPoint(arrow.x + arrow.width, arrow.y) != null;
			
			if(collision){
				float base = hero.getArrowDamage();
				// Damage scales with the hero's arrow damage times the combo factor raised to the arrow's
				// index.
				base *= (float)Math.pow(arrow.owner.comboFactor, arrow.index);
				// A negative multiplier leaves the damage unchanged, while 0 still zeroes it; with
				// comboFactor 1.5 and index 2 the base has already been multiplied by 2.25.
				float multi =  arrow.owner.multiplierFor(getMonster().getType().elements);
				if(multi >= 0)
					base *= multi;
				// Truncation happens after every multiplier and before the Attack amulet.
				long damage = (long)(base);
				if(Amulet.Attack.active)
					damage = Amulet.Attack.applyEffect(damage);
				getMonster().takeDamage(damage);
				arrows.removeValue(arrow, true);
				SkeletonBounds m = getMonster().getStateData();
				float x = m.getMinX();
				float y = m.getMinY() + 32;
				damageText.add("-" + NumberFormat.getInstance().format(damage), x, y, x, y + 32, Color.RED, Assets.heart);
				if(GameData.soundEnabled)
					Assets.playerAttackSound.play();
				continue;
			}
			
			if(arrow.x > 420 || arrow.x < -100){
				arrows.removeValue(arrow, true);
			}
		}
		
		// A finished chest is reset, so the chest stops drawing and stops accepting touches.
		if(chest.isFinished()){
			chest.reset();
		}
	}
	
	/**
	 * The fixed 48 by 48 box at (136, 308) is the area used by containsPoint and render.
	 */
	public void setup(long gold, long crystals){
		chest.start(gold, crystals);
		chest.setBounds(136, 308, 48, 48);
	}
	
	/**
	 * Draw order sets layering: zone, missiles, chest, arrows, board, then the hero on top; no
	 * zone is drawn once zoneCounter reaches 10.
	 */
	public void render(SpriteBatch batch){
		if(GameData.zoneCounter.get() < zones.length)
			currentZone.draw(batch);
		for (Missile missile : (Array<Missile>) missiles) {
			missile.draw(batch);
		}
		// The same running and not-finished test that containsPoint uses for touches.
		if(chest.isRunning() && !chest.isFinished()){
			batch.draw(Assets.chest, chest.left, chest.bottom, chest.width, chest.height);
		}
		for (Arrow arrow : (Array<Arrow>) arrows) {
			arrow.draw(batch);
		}
		board.render(batch);
		hero.draw(batch);
	}
	
	public void addArrow(Arrow arrow){
		arrows.add(arrow);
	}
	
	/**
	 * Upgradable artifacts deal their damage; Coffin sets health straight to 0 without takeDamage,
	 * and only when it is not upgradable; other artifacts do nothing here.
	 */
	public void applyItem(ArtifactActor a){
		if(a.getArtifact().upgradable){
			getMonster().takeDamage(a.getDamage());
		} else if(a.getArtifact() == Artifact.Coffin){
			getMonster().getHealth().setCurrent(0);
		}
	}
	
	public void addMissile(Missile missile){
		missiles.add(missile);
	}
	
	/**
	 * Moves to the next zone index and starts it at level 0, raising unlockedIndex but never
	 * lowering it; the new zone is not loaded here, so enterZone must follow. From zone 9 the
	 * counter becomes 10 and this returns false.
	 */
	public boolean nextRound() {
		if(currentZone.isLoaded()){
			currentZone.dispose();
		}
		GameData.zoneCounter.add(1);
		GameData.levelCounter.set(0);
		if(GameData.unlockedIndex < GameData.zoneCounter.get()){
			GameData.unlockedIndex = (int)GameData.zoneCounter.get();
		}
		return GameData.zoneCounter.get() < 10;
	}
	
	/**
	 * Half-open box: with the setup bounds, x in [136, 184) and y in [308, 356) hit.
	 */
	public boolean containsPoint(float x, float y) {
		return !chest.isFinished() && chest.isRunning()
		&& x >= chest.left && x < chest.left + chest.width 
		&& y >= chest.bottom && y < chest.bottom + chest.height;
	}
	
	public long crystalRewardFor(Monster monster){
		// This is a strongly damped root of the maximum health: 1000^0.3 ≈ 7.9, truncated to 7.
		return (long)Math.pow(monster.getHealth().getMax(), 0.3f);
	}
	
	/**
	 * The old zone is disposed before the new one loads; level must be 0 to 9.
	 */
	public void selectZone(int level){
		Level zone = zones[level];
		if(currentZone != null){
			currentZone.dispose();
		}
		if(!zone.isLoaded()){
			zone.load();
		}
		currentZone = zone;
	}

	/**
	 * Any pending chest is hidden before the zone reports the result of advance.
	 */
	public boolean isZoneCleared(){
		chest.reset();
		return currentZone.advance();
	}
	
	public void updateProgress() {
		// Each zone counts as 40 levels, so zone 2, level 5 gives progress 85. This must match the
		// 40 used in crystalsAt.
		int progress = (int) (GameData.zoneCounter.get() * 40L + GameData.levelCounter.get());
		
		GameData.bestProgress = Math.max(GameData.bestProgress, progress);
		
		// Board size grows by 10 per power of 12: progress 0 gives 19 cells and progress 143 gives
		// 19 + 2 * 10 = 39.
		int cellsCount = (int)(19f 
				+ MathUtils.log(12f, progress + 1) 
				* 10f);
		
		// A chest appears every third progress step strictly beyond the last chest: after a chest
		// at 85, the next ones come at 88 and 91.
		if((progress - GameData.lastChestProgress.get()) % 3L == 0 && progress > GameData.lastChestProgress.get()){
			long gold = goldAt(progress);
			long crystals = crystalsFor(progress);
			GameData.lastChestProgress.set(progress);		
			setup(gold, crystals);
		}
		
		refillCost.set(crystalsAt(progress));
		long newTime = costAt(progress);
		// The larger health-based damage is used once health / 1413 exceeds 75; at progress 10,
		// health 1012 gives 0, so damage is (int)15 + 1 = 16.
		int newDamage = newTime / 1413L > 75L 
				? (int)(newTime / 1413L) 
						: (int)(progress * 1.5f) + 1;
		// Health is reset to costAt(progress), which the gold and crystal rewards then read back
		// through getMax.
		getMonster().resetAttackTimer();
		getMonster().resetHealth(newTime);
		getMonster().setDamage(newDamage);
		
		// The new cellsCount is what refillBoard later restores through board.targetCount.
		board.clearAll();
		board.generate(cellsCount);
	}

	/**
	 * After nextRound has returned false the counter is 10 and this index is out of range.
	 */
	public void enterZone(){
		selectZone((int)GameData.zoneCounter.get());
	}
	
	public void refillBoard(){
		board.clearAll();
		board.generate(board.targetCount);
	}
	
	public void clearArrows(){arrows.clear();}
	
	public void clearMissiles(){missiles.clear();}
	
	public Counter getRefillCost() { return refillCost; }

	public Level getCurrentZone(){return currentZone;}
	
	public boolean isOver() {return over;}

	public Board getBoard() { return board; }

	public Chest getChest() { return chest; }

	public Monster getMonster(){return getCurrentZone().getCurrent();}

	/**
	 * Leaves currentZone pointing at the disposed zone until selectZone runs again.
	 */
	public void reset() {
		currentZone.dispose();
		hero.setController(null);
	}

	public Level[] getZones() { return zones; }
}
