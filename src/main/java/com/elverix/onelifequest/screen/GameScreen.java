/*
 * Runs one level of a tile-matching battle. Each render call first advances particle effects, the
 * tutorial sequencer and the stage, then hands off to the update method for the current GameState,
 * then draws the board, health bars, type icons, level markers and the overlay for that state.
 * While Running, drained gestures drive row dragging, match clearing on tap and bomb placement. A
 * monster that is no longer alive pays gold, plus crystals when reachedTargetScore holds, and
 * moves the state to Finished. Finished spawns reward particles, waits for them to end, then
 * resets the board and returns to the main screen. show must run first, because it calls
 * startLevel, which sets currentEvent.
 */
package com.elverix.onelifequest.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.board.Board;
import com.elverix.onelifequest.board.Cell;
import com.elverix.onelifequest.board.Match;
import com.elverix.onelifequest.board.StageController;
import com.elverix.onelifequest.entity.Monster;
import com.elverix.onelifequest.entity.Player;
import com.elverix.onelifequest.board.tile.ScrollingRow;
import com.elverix.onelifequest.board.tile.TileShape;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.data.Localization;
import com.elverix.onelifequest.util.GestureEvent;
import com.elverix.onelifequest.util.KeyEvent;
import com.elverix.onelifequest.util.PanEvent;
import com.elverix.onelifequest.util.TapEvent;
import com.elverix.onelifequest.util.tutorial.ActionSequencer;
import com.elverix.onelifequest.util.tutorial.WorldManager;
import com.elverix.onelifequest.popups.HudManager;
import com.elverix.onelifequest.popups.ReviveDialog;
import com.elverix.onelifequest.stats.BlockedCell;
import com.elverix.onelifequest.stats.UpgradeCosts;
import com.esotericsoftware.spine.SkeletonBounds;

import java.text.NumberFormat;

public class GameScreen extends BaseScreen {

	private OneLifeQuest game;
	private SpriteBatch batch;
	private StageController board;
	private HudManager hud;
	private ReviveDialog reviveDialog;
	private WorldManager levelLoader;
	
	/**
	 * Starts as Ready; updateReady switches to Running on the first update, so Ready lasts one
	 * frame.
	 */
	private GameState state = GameState.Ready;
	/**
	 * Written by every setState call and read only by resume.
	 */
	private GameState previousState;
	/**
	 * Indexed by health fraction in render: below one third is red, below two thirds is yellow,
	 * and two thirds or full is chartreuse.
	 */
	private Color[] stateColors = {Color.RED, Color.YELLOW, Color.CHARTREUSE};
	
	/**
	 * Null means a tap on the board clears matches; Bomb means the next tap on an empty cell
	 * places a bomb.
	 */
	private BlockedCell selectedItem;
	/**
	 * Scratch vectors reused every frame; viewport.unproject overwrites touchPoint in place.
	 */
	private Vector2 touchPoint;
	private Vector2 dragOffset;
	
	/**
	 * Set by startLevel. It stays null until then, which is why update and render check for null
	 * before using it.
	 */
	private ActionSequencer currentEvent;

	private Player player;
	
	/**
	 * Live effects; each one is freed back to its pool once complete.
	 */
	private Array<ParticleEffectPool.PooledEffect> effects;
	
	/**
	 * Bounces between 0 and 0.15 seconds in drawRunning; bombShakeDirection flips between 1 and -1
	 * at each bound.
	 */
	private float bombShakeTimer;
	private int bombShakeDirection = 1;

	/**
	 * Hit areas in world units, computed once from the world width in the constructor.
	 */
	private Rectangle bombArea;
	private Rectangle resumeButton, menuButton, shopButton;
	
	/**
	 * These three flags step through the Finished sequence once, and startLevel clears them for
	 * the next level.
	 */
	private boolean rewardsShown;
	private boolean finishedWaited;
	private boolean transitioning;
	
	public GameScreen(OneLifeQuest game) { 
		this.game = game;
		this.batch = new SpriteBatch();
		this.batch.setProjectionMatrix(game.getCamera().combined);
		this.board = new StageController();
		this.hud = game.getHud();
		this.reviveDialog = new ReviveDialog(game);
		hud.hudGroup.addActor(reviveDialog);
		this.levelLoader = new WorldManager(this);
		this.touchPoint = new Vector2();
		this.dragOffset = new Vector2();
		this.player = GameData.player;
		this.effects = new Array<ParticleEffectPool.PooledEffect>(2);
		float fullWidth = game.getViewport().getWorldWidth();
		// With a world width of 480, for example, the bomb area spans x 432 to 464 and y 276 to
		// 308.
		this.bombArea = new Rectangle(fullWidth-48, 276, 32, 32);
		this.resumeButton = new Rectangle(fullWidth/2-24, 408, 48, 48);
		this.menuButton = new Rectangle(fullWidth/2-96, 396, 48, 48);
		this.shopButton = new Rectangle(fullWidth/2+48, 396, 48, 48);
	} 

	private void update(float delta) {
		// Caps the step at 1/30 s, so after a long frame, such as 0.5 s, effects, stage and board
		// advance by at most about 33 ms.
		delta = (delta > 1/30f) ? 1/30f : delta;
		// Walks backwards so that removeIndex does not shift an unvisited effect into the current
		// slot.
		for (int i=effects.size-1; i>=0; i--) {
			ParticleEffectPool.PooledEffect effect = effects.get(i);
			effect.update(delta);
			if (effect.isComplete()) {
				effect.free();
				effects.removeIndex(i);
			}
		}
		if (currentEvent != null && !currentEvent.isFinished())
			currentEvent.update(delta);
		// The stage acts in every state, so HUD actors keep animating while paused or finished.
		game.getStage().act(delta);
		
		if (this.state == GameState.Ready)
			updateReady(delta);
		else if (this.state == GameState.Running)
			updateRunning(delta);
		else if (this.state == GameState.Paused)
			updatePaused(delta);
		else if (this.state == GameState.Finished)
			updateFinished(delta);
		else if (this.state == GameState.Dead)
			updateDead(delta);
		
		board.damageText.update(delta);
	}
	
	private void updateReady(float delta) {
		setState(GameState.Running);
	}

	private void updateRunning(float delta) {

		Viewport viewport = game.getViewport();
		// All three queues are drained every frame, even though touch events are discarded, so
		// that input does not pile up across frames.
		Array<KeyEvent> keyEvents = game.getInputHandler().drainKeyEvents();
		Array<GestureEvent> gestureEvents = game.getGestureListener().drainEvents();
		game.getInputHandler().drainTouchEvents();

		float viewportWidth = OneLifeQuest.viewport.getWorldWidth();
		float viewportHeight = OneLifeQuest.viewport.getWorldHeight();
		
		for (KeyEvent keyEvent : keyEvents) {
			// BACK pauses, but the gestures drained this frame are still handled below as Running.
			if (keyEvent.type == 1) {
				if (keyEvent.keycode == Keys.BACK) {
					setState(GameState.Paused);
				}
			}
		}
		Board gameBoard = board.getBoard();
		for (GestureEvent gestureEvent : gestureEvents) {
			if (gestureEvent.type == 3) {
				// pan
				PanEvent panEvent = (PanEvent) gestureEvent;
				// Converts screen coordinates to world coordinates.
				viewport.unproject(touchPoint.set(panEvent.x, panEvent.y));
				// ignore drags that neither start on the board nor continue a row move
				if (gameBoard.containsPoint(touchPoint.x, touchPoint.y) || gameBoard.getSelection().isMoving()) {
					// The y delta is negated because screen y grows downward while world y grows
					// upward.
					dragOffset.set(panEvent.deltaX, -panEvent.deltaY);
					ScrollingRow selection = gameBoard.getSelection();
					// On the first pan of a drag, selectLine picks a line from the point and drag
					// direction; the anchor is set only if that succeeds.
					if (!selection.isMoving()) {
						if (gameBoard.selectLine(touchPoint, dragOffset)) {
							selection.setAnchor(touchPoint.x, touchPoint.y);
							selection.drag(touchPoint.x, touchPoint.y);
						}
					} else {
						// Later pans keep dragging even outside the board, because isMoving
						// already passed the outer check.
						selection.drag(touchPoint.x, touchPoint.y);
					}
				}
			} else if (gestureEvent.type == 4) {
				// pan stopped
				ScrollingRow selection = gameBoard.getSelection();
				if (selection.isMoving())                         
					selection.release();
			} else if (gestureEvent.type == 0) {
				// tap
				TapEvent tapEvent = (TapEvent) gestureEvent;
				viewport.unproject(touchPoint.set(tapEvent.x, tapEvent.y));
				
				if (gameBoard.containsPoint(touchPoint.x, touchPoint.y)) {
					if (selectedItem == null) {							
						// clear every match on the board
						Array<Match> matches = gameBoard.findMatches();
						// Each match starts as one arrow; heart matches are subtracted below
						// because they restore health instead.
						int arrowCount = matches.size;
						// Every matched cell is emptied and gets an explosion at its centre; cells
						// are 32 units, so with origin x 16 and column 2 the effect sits at x
						// 16+64+16=96.
						for (Match match : matches) {
							for (Integer[] cellRef : match.cells) {
								gameBoard.setCell(TileShape.Empty, cellRef[0], cellRef[1]);
								PooledEffect effect = Assets.tileExplodeParticlePool.obtain();
								float x = gameBoard.getOriginX()+cellRef[0]*32+16.0f;
								float y = gameBoard.getOriginY()+cellRef[1]*32+16.0f;
								effect.setPosition(x, y);
								effects.add(effect);
							}
							
							// With three matches, one of them hearts, arrowCount ends at 2 and the
							// player heals once by currentHeal.
							if (match.shape == TileShape.Heart) {
								long regenerateBoost = UpgradeCosts.currentHeal();
								player.heal(regenerateBoost);
								SkeletonBounds area = player.getStateData();
								float originX = area.getMinX(), originY = area.getMinY()+32;
								// The heal text rises from the bottom of the player bounds to 32
								// units above it.
								board.damageText.add("+"+NumberFormat.getInstance().format(regenerateBoost), originX, originY-32, originX, originY, Color.GREEN, Assets.heart);
								arrowCount--;
							}
						}
						// Guarded so that addArrows is never called with zero or a negative count.
						if (arrowCount > 0)
							player.addArrows(arrowCount);
						
						Monster monster = board.getMonster();
						// A tap that finds no matches on a cleared board still calls isAlive();
						// the result is discarded.
						if (gameBoard.isCleared() && matches.size == 0)
							monster.isAlive();
					} else if (selectedItem == BlockedCell.Bomb && BlockedCell.Bomb.usage.get() > 0) {
						// Restarts the cell pulse drawn by drawRunning.
						bombShakeTimer = 0;
						int columnIdx = gameBoard.columnAt(touchPoint.x);
						int rowIdx = gameBoard.rowAt(touchPoint.y);
						Cell bombAreaBefore = gameBoard.getCell(columnIdx, rowIdx);
						// A bomb only fills a cell whose shape is null. It sets that cell to
						// Empty, spends one bomb and deselects; a tap on an occupied cell keeps
						// the bomb selected and spends nothing.
						if (bombAreaBefore.shape == null) {
							bombAreaBefore.shape = TileShape.Empty;
							selectedItem = null;	
							BlockedCell.Bomb.usage.add(-1);
							hud.update();
						}						
					}
				} else {
					// The 32-unit top-right corner, where the pause icon is drawn, opens the store
					// and pauses. return skips the remaining gestures, the monster check and
					// board.update for this frame.
					if (touchPoint.x >= viewportWidth-32 && touchPoint.y >= viewportHeight-32) {
						hud.getStorePanel().show();
						hud.getStorePanel().update();
						setState(GameState.Paused);
						return;
					} else if (board.containsPoint(touchPoint.x, touchPoint.y)) {
						hud.getBagOfBonesDialog().setReward(board.getChest());
						hud.getBagOfBonesDialog().show();
						setState(GameState.Paused);
					} else if (player.getStateData().aabbContainsPoint(touchPoint.x, touchPoint.y)) {
						hud.getLoadoutBar().slideIn();
					} else if (bombArea.contains(touchPoint)) {
						if (BlockedCell.Bomb.usage.get() > 0)                              
							selectedItem = BlockedCell.Bomb;
						else
							hud.getStorePanel().showStore();
					} else {
						// A tap anywhere else cancels the bomb selection and hides the loadout
						// bar.
						selectedItem = null;
						if (hud.getLoadoutBar().isVisible())
							hud.getLoadoutBar().slideOut();
					}
				}
			}
		}

		// The board advances after input, so moves made this frame take effect in the same update.
		board.update(delta);
		Monster monster = board.getCurrentZone().getCurrent();
		// A monster that is no longer alive is defeated: gold is paid once, and the state moves
		// to Finished, so this block runs once per kill.
		if (!monster.isAlive()) {
			long goldFound = board.goldRewardFor(monster);
			GameData.gold.add(goldFound);
			SkeletonBounds area = player.getStateData();
			float originX = area.getMinX(), originY = area.getMinY()+32;
			board.damageText.add("+"+NumberFormat.getInstance().format(goldFound), originX, originY, originX, originY+32, Color.GOLD, Assets.goldBone);
			
			// Crystals are paid only when reachedTargetScore holds; gold is always paid.
			if (reachedTargetScore()) {
				long crystalFound = board.crystalRewardFor(monster);
				GameData.crystals.add(crystalFound);
				
				board.damageText.add("+"+NumberFormat.getInstance().format(crystalFound), originX, originY-32, originX, originY, Color.CYAN, Assets.crystalBone);
			}
			// Empties the remaining tiles unless the board is already cleared or the controller
			// reports it is over.
			if (!gameBoard.isCleared() && !board.isOver())
				board.getBoard().clearAll();
			setState(GameState.Finished);
			GameData.showMainMenu = true;
			// Saves after the rewards are added, so gold and crystals persist.
			GameData.save(game.getPreferences());
		} else if (!player.isHealthFull()) {
			player.getHealth().refill();
		}
	}

	private void updatePaused(float delta) {
		// Key events are thrown away, so BACK does nothing while paused.
		game.getInputHandler().drainKeyEvents();
		Array<GestureEvent> gestureEvents = game.getGestureListener().drainEvents();
		game.getInputHandler().drainTouchEvents();
		
		for (GestureEvent gestureEvent : gestureEvents) {
			if (gestureEvent.type == 0) {
				TapEvent tapEvent = (TapEvent) gestureEvent;
				game.getViewport().unproject(touchPoint.set(tapEvent.x, tapEvent.y));
				// break stops handling further taps once a button acts.
				if (resumeButton.contains(touchPoint)) {
					setState(GameState.Running);
					hud.getStorePanel().hide();
					break;
				}
				else if (menuButton.contains(touchPoint)) {
					game.setScreen(game.mainScreen);
					hud.getStorePanel().hide();
					GameData.showMainMenu = true;
					GameData.save(game.getPreferences());
					break;
				}
				shopButton.contains(touchPoint);
			}
		}
	}
	
	private void drawReady() {
	}

	/**
	 * Input is drained and discarded for the whole Finished phase.
	 */
	private void updateFinished(float delta) {
		game.getInputHandler().drainKeyEvents();
		game.getGestureListener().drainEvents();
		game.getInputHandler().drainTouchEvents();
		
		// On the first Finished frame, shooting stops, missiles and arrows are cleared, and reward
		// effects spawn half the monster's height above its position.
		if (!rewardsShown) {
			player.stopShooting();
		
			board.clearMissiles();
			board.clearArrows();
			
			Monster monster = board.getMonster();
			float shiftX = monster.getX(), shiftY = monster.getY();
			float rewardX = shiftX, rewardY = shiftY + monster.getStateData().getHeight()/2;
			PooledEffect effect = Assets.goldParticlePool.obtain();
			effect.setPosition(rewardX, rewardY);
			effects.add(effect);
				
			if (reachedTargetScore()) {
				PooledEffect crystalEffect = Assets.crystalParticlePool.obtain();
				crystalEffect.setPosition(rewardX, rewardY);
				effects.add(crystalEffect);
			}
			rewardsShown = true;
		}
		else if (effects.size == 0) {
			finishedWaited = true;
		}
		// An active player artifact holds the screen in Finished and keeps the board updating.
		boolean remainingContinueProgress = GameData.player.getArtifact() != null && GameData.player.getArtifact().isActive();
		// leave for the main screen once the reward effects are done
		if (finishedWaited && !remainingContinueProgress && !transitioning) {
			transitioning = true;
			
			player.getHealth().refill();
			board.reset();
			game.setScreen(game.mainScreen);
		} else {
			// The board keeps updating while the effects play out.
			board.update(delta);			
		}
	}
	
	/**
	 * Dead only discards input; nothing else changes here.
	 */
	private void updateDead(float delta) {
		game.getInputHandler().drainKeyEvents();
		game.getGestureListener().drainEvents();
		game.getInputHandler().drainTouchEvents();
	}
	
	private void drawPaused() {

		float viewportWidth = OneLifeQuest.viewport.getWorldWidth();
		float viewportHeight = OneLifeQuest.viewport.getWorldHeight();
		// Dims the whole screen, then draws the three buttons at their hit rectangles.
		Assets.transparentPatch.draw(batch, 0, 0, viewportWidth, viewportHeight);
		batch.draw(Assets.resumeButton, resumeButton.x, resumeButton.y, resumeButton.width, resumeButton.height);
		batch.draw(Assets.homeButton, menuButton.x, menuButton.y, menuButton.width, menuButton.height);
		batch.draw(Assets.shareButton, shopButton.x, shopButton.y, shopButton.width, shopButton.height);
	}

	private void drawFinished() {
	}
	
	private void drawDead() {
		
	}
	
	private void startLevel() {
		// Clears the Finished flags so the new level can run the reward sequence again.
		transitioning = finishedWaited = rewardsShown = false;
		currentEvent = levelLoader.getCurrentWorld();
		currentEvent.start();
		board.getMonster().resetAttackTimer();
		// The value returned by getPriority is cut to a whole number and passed to resetHealth.
		long attackInterval = (long) currentEvent.getPriority();
		board.getMonster().resetHealth(attackInterval);
		// Monster damage is set to 1 at every level start.
		board.getMonster().setDamage(1);
		
		// The board is cleared before loadLevel so no tiles from the previous level remain.
		board.getBoard().clearAll();
		board.getBoard().loadLevel(currentEvent.getName());
	}
	
	// true when the current level is at or beyond the stored progress
	private boolean reachedTargetScore() {
		// For example, zone 2 at level 5 gives 2*40+5=85, which is true whenever bestProgress is
		// at most 85. The factor matches the 40 levels (0 to 39) shown by the level markers.
		return GameData.bestProgress <= GameData.zoneCounter.get() * 40 + GameData.levelCounter.get();
	}
	
	public StageController getController() {
		return board;
	}
	
	public void setState(GameState state) {
		// The old state is kept for resume before it is overwritten.
		this.previousState = this.state;
		this.state = state;

		// The loadout bar counts down only while Running.
		if (state != GameState.Running)
			game.getHud().getLoadoutBar().setActive(false);
		else
			game.getHud().getLoadoutBar().setActive(true);
	}
	
	public GameState getState() {
		return state;
	}

	@Override
	public void dispose() {
		board.reset();
		batch.dispose();
	}

	@Override
	public void hide() {
		game.getHud().hudGroup.setVisible(false);
		setState(GameState.Paused);
	}

	@Override
	public void pause() {
		// Finished and Dead are left alone, so pausing the app does not interrupt the reward
		// sequence.
		if (state != GameState.Finished && state != GameState.Dead)
			setState(GameState.Paused);
	}

	@Override
	public void render(float delta) {
		// Updates before drawing, so each frame shows the state it just stepped to.
		update(delta);
		
		batch.begin();
		
		board.render(batch);
		
		float viewportWidth = OneLifeQuest.viewport.getWorldWidth();
		float viewportHeight = OneLifeQuest.viewport.getWorldHeight();
		batch.draw(Assets.pauseButton, viewportWidth-26, viewportHeight-26, 24, 24);
		
		Assets.healthFramePatch.draw(batch, 10, viewportHeight-50, 100, 20);
		Assets.healthFramePatch.draw(batch, viewportWidth-10-100, viewportHeight-50, 100, 20);
		
		float playerRatio = player.getHealth().getFraction();
		// For example, a fraction of 0.5 gives (int)1.5 = 1, which is yellow; 0.2 gives 0, which
		// is red.
		int colorIndex = playerRatio == 1 ? 2 : (int) (3*playerRatio);
		batch.setColor(stateColors[colorIndex]);
		Assets.healthBarPatch.draw(batch, 10, viewportHeight-50, 100*playerRatio, 20);
		
		batch.setColor(Color.WHITE);
		float healthRatio = board.getMonster().getHealth().getFraction();
		colorIndex = healthRatio == 1 ? 2 : (int) (3*healthRatio);
		batch.setColor(stateColors[colorIndex]);
		// The monster's bar fills from the right edge, so its x moves right as the ratio falls.
		Assets.healthBarPatch.draw(batch, viewportWidth-10-100*healthRatio, viewportHeight-50, 100*healthRatio, 20);
		
		batch.setColor(Color.WHITE);
		// one icon per type flag of the current monster, laid out right to left
		float imageX = viewportWidth-25, imageY = viewportHeight-80;
		int gameMode = board.getMonster().getType().elements;
		if ((gameMode&1) == 1) {
			batch.draw(Assets.normalIcon, imageX, imageY, 14, 14);
			imageX -= 18;
		}
		if ((gameMode&2) == 2) {
			batch.draw(Assets.earthIcon, imageX, imageY, 14, 14);
			imageX -= 18;
		}
		if ((gameMode&4) == 4) {
			batch.draw(Assets.waterIcon, imageX, imageY, 14, 14);
			imageX -= 18;
		}
		if ((gameMode&8) == 8) {
			batch.draw(Assets.fireIcon, imageX, imageY, 14, 14);
			imageX -= 18;
		}
		if ((gameMode&16) == 16) {
			batch.draw(Assets.electricIcon, imageX, imageY, 14, 14);
			imageX -= 18;
		}
		if ((gameMode&32) == 32) {
			batch.draw(Assets.spiritIcon, imageX, imageY, 14, 14);
			imageX -= 18;
		}
		if ((gameMode&64) == 64) {
			batch.draw(Assets.legendaryIcon, imageX, imageY, 14, 14);
			imageX -= 18;
		}
		batch.draw(Assets.bombIcon, bombArea.x, bombArea.y, bombArea.width, bombArea.height);
		
		// The large centre circle marks the current level and the small ones mark its neighbours.
		// Levels count from 0 to 39, so level 0 has no left circle and level 39 has no right
		// circle.
		batch.draw(Assets.sectionCircle, viewportWidth/2-14, viewportHeight-50, 28, 28);
			if (GameData.levelCounter.get() > 0)
				batch.draw(Assets.sectionCircle, viewportWidth/2-28-10, viewportHeight-50, 20, 20);
			if (GameData.levelCounter.get() < 39)
				batch.draw(Assets.sectionCircle, viewportWidth/2+18, viewportHeight-50, 20, 20);
			
			// Labels are one-based: with levelCounter 4, the centre shows "5", the left "4" and
			// the right "6".
			String currentLevelText = ""+(GameData.levelCounter.get()+1);
			Assets.glyphLayout.setText(Assets.largeBorderedFont, currentLevelText);
			Assets.largeBorderedFont.draw(batch, currentLevelText, viewportWidth/2-Assets.glyphLayout.width/2, viewportHeight-50+14+Assets.glyphLayout.height/2);
			Assets.mediumFont.setColor(Color.BLACK);
			if (GameData.levelCounter.get() > 0) {
				String testing = ""+GameData.levelCounter.get();
				Assets.glyphLayout.setText(Assets.mediumFont, testing);
				Assets.mediumFont.draw(batch, testing, viewportWidth/2-28-10+10-Assets.glyphLayout.width/2, viewportHeight-50+10+Assets.glyphLayout.height/2);
			}
			if (GameData.levelCounter.get() < 39){
				String testing = ""+(GameData.levelCounter.get()+2);
				Assets.glyphLayout.setText(Assets.mediumFont, testing);
				Assets.mediumFont.draw(batch, testing, viewportWidth/2+18+10-Assets.glyphLayout.width/2, viewportHeight-50+10+Assets.glyphLayout.height/2);
			}
		Assets.mediumFont.setColor(Color.WHITE);
		
		// Uses the default locale's number format, including digit grouping.
		String playerHealth = NumberFormat.getInstance().format(player.getHealth().getCurrent());
		String monsterHealth = NumberFormat.getInstance().format(board.getMonster().getHealth().getCurrent());
		Assets.mediumFont.setColor(Color.BLACK);
		Assets.mediumFont.draw(batch, playerHealth, 14, viewportHeight-34);
		Assets.glyphLayout.setText(Assets.mediumFont, monsterHealth);
		Assets.mediumFont.draw(batch, monsterHealth, viewportWidth-14-Assets.glyphLayout.width, viewportHeight-34);
		Assets.mediumFont.setColor(Color.WHITE);
		
		String msg = ""+BlockedCell.Bomb.usage.get();
		Assets.glyphLayout.setText(Assets.smallFont, msg);
		Assets.smallFont.draw(batch, msg, bombArea.x+bombArea.width/2-Assets.glyphLayout.width/2, bombArea.y+bombArea.height/2+Assets.glyphLayout.height/2);
		
		String levelName = board.getMonster().getName();
		Assets.glyphLayout.setText(Assets.smallBorderedFont, levelName);
		Assets.smallBorderedFont.draw(batch, levelName, viewportWidth-10-Assets.glyphLayout.width, viewportHeight-52);
		
		// Damage text is drawn under the state overlay, while particle effects are drawn above it.
		board.damageText.draw(batch);
		if (state == GameState.Ready) 
			drawReady();
		else if (state == GameState.Running) 
			drawRunning();
		else if (state == GameState.Paused) 
			drawPaused();
		else if (state == GameState.Finished) 
			drawFinished();
		else if (state == GameState.Dead) 
			drawDead();
		for (PooledEffect effect : effects)
			effect.draw(batch);
		batch.end();
		// The stage is drawn after the batch ends, on top of everything drawn so far.
		game.getStage().draw();
		
		// The tutorial sequencer draws last, in its own batch pass, so it sits above the HUD.
		if (currentEvent != null && !currentEvent.isFinished()) {
			batch.begin();
			currentEvent.draw(batch);
			batch.end();
		}
	}

	private void drawRunning() {
		// A cleared board with a living monster shows a refill prompt with its crystal cost,
		// centred on the board.
		if (board.getBoard().isCleared() && board.getMonster().isAlive()) {
			// offer to refill the cleared board
			String refillText = Localization.get("refill_tiles");
			String refillCost = ""+board.getRefillCost().get();
			Assets.glyphLayout.setText(Assets.largeBorderedFont, refillText);
			float textX = OneLifeQuest.viewport.getWorldWidth()/2-Assets.glyphLayout.width/2;
			float textY = board.getBoard().getOriginY()+board.getBoard().getBoardHeight()/2+Assets.glyphLayout.height;
			Assets.dialogBackgroundPatch.draw(batch, textX-20, textY-40, Assets.glyphLayout.width+40, 50);
			Assets.largeBorderedFont.draw(batch, refillText, textX, textY);
			Assets.glyphLayout.setText(Assets.largeBorderedFont, refillCost);
			float costX = OneLifeQuest.viewport.getWorldWidth()/2-Assets.glyphLayout.width/2;
			float costY = textY-20;
			Assets.largeBorderedFont.draw(batch, refillCost, costX, costY);
			batch.draw(Assets.crystalBone, costX-16, costY-14, 16, 16);
		} else if (selectedItem == BlockedCell.Bomb) {
			// pulse the empty cells that can take a bomb
			bombShakeTimer += bombShakeDirection * Gdx.graphics.getDeltaTime();
			if (bombShakeTimer < 0 || bombShakeTimer > 0.15f) {
				bombShakeTimer = MathUtils.clamp(bombShakeTimer, 0, 0.15f);
				bombShakeDirection = -bombShakeDirection;
			}
			// shrink runs from 0 to 4 units; at a timer of 0.075 it is 2, so the outline is inset
			// by 1 on each side and drawn 30 units wide.
			float shrink = bombShakeTimer/0.15f*4;
			Board gameBoard = board.getBoard();
			Cell[][] cells = gameBoard.getCells();
			// The cells array is indexed [row][column], while getCell takes (column, row).
			for (int row=0; row<cells.length; row++) {
				for (int column=0; column<cells[row].length; column++) {
					float x = gameBoard.getOriginX()+column*32;
					float y = gameBoard.getOriginY()+row*32;
					// Occupied cells are dimmed and null cells are outlined, matching the rule in
					// updateRunning that a bomb can only go on a null cell.
					if (cells[row][column].shape != null)
						Assets.transparentPatch.draw(batch, x, y, 32, 32);
					else
						Assets.outlinePatch.draw(batch, x+shrink/2, y+shrink/2, 32-shrink, 32-shrink);
				}
			}
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
		// Restores Ready only if the state before the last change was Ready; otherwise the state
		// set by pause stays.
		if (previousState == GameState.Ready)
			setState(GameState.Ready);
	}

	@Override
	public void show() {
		// startLevel runs last, so the level is cleared and loaded after the zone is entered and
		// the player is tied to this controller.
		board.enterZone();
		game.getHud().hudGroup.setVisible(true);
		player.setController(board);
		setState(GameState.Ready);
		startLevel();
	}

}
