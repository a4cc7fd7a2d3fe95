/*
 * Runs one stage of the match-tile battle: render calls update, which clamps the frame time,
 * advances pooled particle effects, acts the scene2d stage and hands off to the update method for
 * the current RunState, then draws the board, the HUD and the overlay for that state. Ready plays
 * the planner animation. Running turns drags and taps into row moves, tile clears, bombs and
 * menus, and watches both health pools. Finished plays reward effects and then shows a banner or
 * resets the level. The clear flags, the effects list and the saved-game data link these steps,
 * and setState ties every state change to the music and the loadout bar.
 */
package com.elverix.onelifequest.screen;

import com.esotericsoftware.spine.SkeletonBounds;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.animation.SegmentPath;
import com.elverix.onelifequest.board.Board;
import com.elverix.onelifequest.board.Cell;
import com.elverix.onelifequest.board.Level;
import com.elverix.onelifequest.board.Match;
import com.elverix.onelifequest.board.StageController;
import com.elverix.onelifequest.entity.Amulet;
import com.elverix.onelifequest.entity.Artifact;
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
import com.elverix.onelifequest.popups.BannerListener;
import com.elverix.onelifequest.popups.HudManager;
import com.elverix.onelifequest.popups.ReviveDialog;
import com.elverix.onelifequest.popups.StageBanner;
import com.elverix.onelifequest.stats.BlockedCell;
import com.elverix.onelifequest.stats.UpgradeCosts;

import java.text.NumberFormat;
import java.util.Iterator;

/**
 * Also acts as the stage banner's listener, so onFinished fires when the "stage cleared" banner
 * set up in updateFinished ends.
 */
public class GameplayScreen extends BaseScreen implements BannerListener {
	private OneLifeQuest game;
	private SpriteBatch batch;
	private StageController board;
	private SegmentPath planner;
	/**
	 * Three one-shot flags for the Finished sequence: effects started, effects drained, and
	 * outcome handled. resetLevel sets all three back to false.
	 */
	private boolean clearHandled, clearComplete, clearEffectsStarted;
	private StageBanner stageBanner;
	private HudManager hud;
	private ReviveDialog reviveDialog;
	/**
	 * Reused scratch vectors. touchPoint holds the unprojected touch position and dragPoint the
	 * pan delta, with y flipped.
	 */
	private Vector2 touchPoint, dragPoint;
	private Player player;
	private BlockedCell selectedTool;
	/**
	 * Runs from 0 to 0.15 seconds and back while a bomb is selected, and drives the outline pulse
	 * in drawRunning.
	 */
	private float bombTimer;
	/**
	 * Either +1 or -1. It flips each time bombTimer passes a bound.
	 */
	private int bombDirection = 1;
	/**
	 * Set on every setState call. resume reads it to return to Ready.
	 */
	private RunState previousState;
	private RunState state = RunState.Ready;
	private Rectangle bombButton;
	private Rectangle toggleButton;
	private Rectangle resumeButton;
	private Rectangle homeButton;
	private Rectangle shareButton;
	private Rectangle musicButton;
	private Rectangle soundButton;
	/**
	 * Holds the PooledEffects that are live. update frees finished ones and render draws the rest,
	 * and updateFinished waits for the list to empty.
	 */
	private Array effects;
	/**
	 * Indexed by health fraction in render: 0 is red, 1 is yellow, 2 is chartreuse.
	 */
	private Color[] barColors = { Color.RED, Color.YELLOW, Color.CHARTREUSE };

	/**
	 * The board, the planner built over the board's grid, and the revive dialog added to the HUD
	 * group are all created once here. The buttons are placed from the viewport world width read
	 * at this point.
	 */
	public GameplayScreen(OneLifeQuest game) {
		this.game = game;
		this.batch = new SpriteBatch();
		this.batch.setProjectionMatrix(game.getCamera().combined);
		this.board = new StageController();
		this.planner = new SegmentPath(this.board.getBoard());
		this.stageBanner = game.getHud().getStageBanner();
		this.hud = game.getHud();
		this.reviveDialog = new ReviveDialog(game);
		this.hud.hudGroup.addActor(this.reviveDialog);
		this.touchPoint = new Vector2();
		this.dragPoint = new Vector2();
		this.player = GameData.player;
		this.effects = new Array(2);
		float viewportWidth = this.game.getViewport().getWorldWidth();
		// For example, with a world width of 320 the bomb button sits at x 272 and the resume
		// button spans x 136 to 184.
		this.bombButton = new Rectangle(viewportWidth - 48, 276, 32, 32);
		this.toggleButton = new Rectangle(12, 276, 32, 32);
		this.resumeButton = new Rectangle(viewportWidth / 2 - 24, 408, 48, 48);
		this.homeButton = new Rectangle(viewportWidth / 2 - 96, 396, 48, 48);
		this.shareButton = new Rectangle(viewportWidth / 2 + 48, 396, 48, 48);
		this.musicButton = new Rectangle(viewportWidth / 2 - 72, 324, 48, 48);
		this.soundButton = new Rectangle(viewportWidth / 2 + 24, 324, 48, 48);
	}

	/**
	 * Runs once per frame, before drawing.
	 */
	private void update(float delta) {
		int i;
		// Caps the step so a stall moves the game by at most 1/30 s. A 0.2 s hitch advances only
		// about 0.033 s, which also keeps the amulet ticks to one per frame.
		if (delta > 1 / 30f) {
			delta = 1 / 30f;
		}
		// Walks backwards so that removeIndex does not skip the next effect. free hands finished
		// effects back to their pool.
		for (i = this.effects.size - 1; i >= 0; i--) {
			PooledEffect effect = (PooledEffect) this.effects.get(i);
			effect.update(delta);
			if (effect.isComplete()) {
				effect.free();
				this.effects.removeIndex(i);
			}
		}
		// The stage acts in every state, so HUD actors keep animating while paused, finished or
		// dead.
		this.game.getStage().act(delta);
		if (this.state == RunState.Ready) {
			updateReady(delta);
		} else if (this.state == RunState.Running) {
			updateRunning(delta);
		} else if (this.state == RunState.Paused) {
			updatePaused(delta);
		} else if (this.state == RunState.Finished) {
			updateFinished(delta);
		} else if (this.state == RunState.Dead) {
			updateDead(delta);
		}
	}

	/**
	 * Input is drained and thrown away, so taps made during the intro are not replayed when
	 * Running begins.
	 */
	private void updateReady(float delta) {
		this.game.getInputHandler().drainKeyEvents();
		this.game.getGestureListener().drainEvents();
		this.game.getInputHandler().drainTouchEvents();
		if (!this.planner.isStopped()) {
			this.planner.stop();
		}
		// When the planner finishes, the monster starts attacking and the state moves to Running.
		// Until then the board and damage text keep updating while the monster holds back.
		if (this.planner.isFinished()) {
			boolean scrolling = true;
			this.board.getMonster().setAttacking(true);
			this.setState(RunState.Running);
			// Board scrolling turns on only from zone counter 4 upward.
			if (GameData.zoneCounter.get() < 4) {
				scrolling = false;
			}
			this.board.getBoard().setScrolling(scrolling);
		} else {
			this.planner.update(delta);
			this.board.getMonster().setAttacking(false);
			this.board.update(delta);
			this.board.damageText.update(delta);
		}
	}

	/**
	 * Handles one frame of play: key events, then gestures, then amulet ticks, then the board
	 * update, and last the death checks for the monster and then the player.
	 */
	private void updateRunning(float delta) {
		Viewport viewport = this.game.getViewport();
		Array keyEvents = this.game.getInputHandler().drainKeyEvents();
		Array gestures = this.game.getGestureListener().drainEvents();
		this.game.getInputHandler().drainTouchEvents();
		float viewportWidth = OneLifeQuest.viewport.getWorldWidth();
		float viewportHeight = OneLifeQuest.viewport.getWorldHeight();
		for (int k = 0; k < keyEvents.size; k++) {
			KeyEvent keyevent = (KeyEvent) keyEvents.get(k);
			// A key event with type 1 and keycode 4 opens the store panel and pauses. Later
			// gestures in the same frame are still read.
			if (keyevent.type == 1 && keyevent.keycode == 4) {
				this.hud.getStorePanel().show();
				this.hud.getStorePanel().update();
				this.setState(RunState.Paused);
			}
		}
		Board grid = this.board.getBoard();
		for (int i = 0; i < gestures.size; i++) {
			GestureEvent event = (GestureEvent) gestures.get(i);
			// Type 3 events are pans. A pan moves the row that is already moving even when the
			// touch leaves the grid, so a drag does not break off at the edge.
			if (event.type == 3) {
				PanEvent pan = (PanEvent) event;
				this.touchPoint.set(pan.x, pan.y);
				viewport.unproject(this.touchPoint);
				if (grid.containsPoint(this.touchPoint.x, this.touchPoint.y) || grid.getSelection().isMoving()) {
					// The y delta is negated so that it runs in the same direction as the
					// unprojected world y.
					this.dragPoint.set(pan.deltaX, -pan.deltaY);
					ScrollingRow block = grid.getSelection();
					if (block.isMoving()) {
						block.drag(this.touchPoint.x, this.touchPoint.y);
					} else {
						// selectLine decides from the touch point and the delta whether a new drag
						// may begin. The first drag runs in the same frame so the row moves at
						// once.
						if (grid.selectLine(this.touchPoint, this.dragPoint)) {
							block.setAnchor(this.touchPoint.x, this.touchPoint.y);
							block.drag(this.touchPoint.x, this.touchPoint.y);
						}
					}
				}
			} else if (event.type == 4) {
				ScrollingRow block = grid.getSelection();
				if (block.isMoving()) {
					block.release();
				}
			} else if (event.type == 0) {
				TapEvent tap = (TapEvent) event;
				this.touchPoint.set(tap.x, tap.y);
				viewport.unproject(this.touchPoint);
				if (grid.containsPoint(this.touchPoint.x, this.touchPoint.y)) {
					// Starts as the total number of matches. Each heart match takes one away, so
					// the rest turn into arrows.
					int nonHeartMatches;
					if (this.selectedTool == null) {
						Array alignments = grid.findMatches();
						nonHeartMatches = alignments.size;
						// Each matched cell is set to Empty and gets an explosion effect. Heart
						// matches heal as well.
						for (int matchIndex = 0; matchIndex < alignments.size; matchIndex++) {
							Integer[] neighbor;
							Match match = (Match) alignments.get(matchIndex);
							for (int cellIndex = 0; cellIndex < match.cells.size; cellIndex++) {
								neighbor = (Integer[]) match.cells.get(cellIndex);
								grid.setCell(TileShape.Empty, neighbor[0], neighbor[1]);
								PooledEffect effect = Assets.tileExplodeParticlePool.obtain();
								// Cells are 32 units square, and the +16 offsets centre the
								// effect. Column 3 gives originX + 112.
								float effectX = grid.getOriginX() + neighbor[0].intValue() * 32;

								float boardY = grid.getOriginY();
								effect.setPosition(effectX + 16.0f, boardY + neighbor[1].intValue() * 32 + 16.0f);
								this.effects.add(effect);
							}
							if (match.shape == TileShape.Heart) {
								long healAmount = UpgradeCosts.currentHeal();

								this.player.heal(healAmount);
								SkeletonBounds labelPos = this.player.getStateData();
								float x = labelPos.getMinX();
								float y = labelPos.getMinY() + 32.0f;
								this.board.damageText.add("+" + NumberFormat.getInstance().format(healAmount), x, y - 32.0f,
									x, y, Color.GREEN, Assets.heart);
								nonHeartMatches--;
							}
						}
						// For example, three matches with one heart among them heal once and add 2
						// arrows.
						if (nonHeartMatches > 0) {
							this.player.addArrows(nonHeartMatches);
						}
						Monster opponent = this.board.getMonster();
						boolean noMatchesRemaining = alignments.size == 0;

						boolean canSpin = grid.isCleared();
						// A refill is allowed only on a stuck board with no matches, a living
						// monster, and crystals at least equal to the refill cost. It also restarts
						// the planner and returns to Ready.
						if (canSpin
							&& noMatchesRemaining
							&& opponent.isAlive()
							&& GameData.crystals.get() >= this.board.getRefillCost().get()
							&& (this.board.getBoard().containsPoint(this.touchPoint.x, this.touchPoint.y))
							)
						{
							this.board.refillBoard();
							this.planner.generateSegments();
							this.setState(RunState.Ready);
							// The refill cost is paid in crystals, the currency the check above
							// reads. The prompt in drawRunning shows the cost next to the crystal
							// icon.
							GameData.crystals.add(-this.board.getRefillCost().get());
						}
					} else if (this.selectedTool == BlockedCell.Bomb && BlockedCell.Bomb.usage.get() > 0) {
						this.bombTimer = 0;
						// The bomb works only on a cell whose shape is null. It sets that cell to
						// Empty, uses one bomb and drops the tool. A tap on any other cell keeps
						// the bomb selected.
						Cell cell = grid.getCell(grid.columnAt(this.touchPoint.x), grid.rowAt(this.touchPoint.y));
						if (cell.shape == null) {
							cell.shape = TileShape.Empty;
							this.selectedTool = null;
							BlockedCell.Bomb.usage.add(-1);

							this.board.getBoard().refreshCells();
							this.hud.update();
						}
					}
				} else if (this.touchPoint.x >= viewportWidth - 32 && this.touchPoint.y >= viewportHeight - 32) {
					this.hud.getStorePanel().show();
					this.hud.getStorePanel().update();
					this.setState(RunState.Paused);
					return;
				} else {
					// Checks are made in order: the controller area opens the chest dialog, the
					// player bounds slide the loadout bar in, the bomb button selects a bomb or
					// opens the store when none are left, and the bag button toggles the bar. Any
					// other tap drops the tool and hides the bar.
					if (this.board.containsPoint(this.touchPoint.x, this.touchPoint.y)) {
						this.hud.getBagOfBonesDialog().setReward(this.board.getChest());
						this.hud.getBagOfBonesDialog().show();
						this.setState(RunState.Paused);
					} else if (this.player.getStateData().aabbContainsPoint(this.touchPoint.x, this.touchPoint.y)) {
						this.hud.getLoadoutBar().slideIn();
					} else if (this.bombButton.contains(this.touchPoint)) {
						if (BlockedCell.Bomb.usage.get() > 0) {
							this.selectedTool = BlockedCell.Bomb;
						} else {
							this.setState(RunState.Paused);
							this.hud.getStorePanel().update();
							this.hud.getStorePanel().showStore();
						}
					} else if (this.toggleButton.contains(this.touchPoint)) {
						if (this.hud.getLoadoutBar().isVisible()) {
							this.hud.getLoadoutBar().slideOut();
						} else {
							this.hud.getLoadoutBar().slideIn();
						}
					} else {
						this.selectedTool = null;
						if (this.hud.getLoadoutBar().isVisible()) {
							this.hud.getLoadoutBar().slideOut();
						}
					}
				}
			}
		}
		float originalValue;
		// Every unlocked, active amulet builds up elapsed time, but only Healing acts on it here.
		for (Amulet amulet : Amulet.values()) {
			if (amulet.unlocked && amulet.active) {
				originalValue = amulet.elapsed;
				amulet.elapsed += delta;
				// Heals once every whole second of accumulated time
				if ((int) amulet.elapsed > (int) originalValue
					&& amulet == Amulet.Healing
					&& amulet.active)
				{
					long healAmount = amulet.getValue();

					this.player.heal(healAmount);
					SkeletonBounds labelPos = this.player.getStateData();
					float x = labelPos.getMinX();
					float y = labelPos.getMinY() + 32.0f;
					this.board.damageText.add("+" + NumberFormat.getInstance().format(healAmount), x, y, x, y + 32.0f,
						Color.GREEN, Assets.heart);
				}
			}
		}
		// The death checks below run after the board update, so they see health changed during
		// this frame.
		this.board.update(delta);
		Monster opponent = this.board.getCurrentZone().getCurrent();
		// When the monster dies, gold is always paid, and crystals are paid only when hasBonusTime
		// holds. The labels stack so that crystals show below gold.
		if (!opponent.isAlive()) {
			setState(RunState.Finished);
			long scoreIncrement = this.board.goldRewardFor(opponent);
			GameData.gold.add(scoreIncrement);
			SkeletonBounds labelPos = this.player.getStateData();
			float x = labelPos.getMinX();
			float y = labelPos.getMinY() + 32.0f;
			this.board.damageText.add("+" + NumberFormat.getInstance().format(scoreIncrement), x, y, x, y + 32.0f,
				Color.GOLD, Assets.goldBone);

			if (hasBonusTime()) {
				long shardIncrement = this.board.crystalRewardFor(opponent);
				GameData.crystals.add(shardIncrement);
				this.board.damageText.add("+" + NumberFormat.getInstance().format(shardIncrement), x, y - 32.0f, x, y,
					Color.CYAN, Assets.crystalBone);
			}
			// Tiles left on the grid are wiped only while the controller is not over.
			if (!grid.isCleared()) {
				if (!this.board.isOver()) {
					this.board.getBoard().clearAll();
				}
			}
			this.setState(RunState.Finished);
			return;
		}
		// If the player is still alive the frame ends here. Otherwise the Dead path below runs.
		if (this.player.getHealth().isAlive()) {
			this.board.damageText.update(delta);
			return;
		}
		this.setState(RunState.Dead);
		this.reviveDialog.show();
		// The saved game is cleared and written out, so resetLevel has no run to restore once the
		// player has died.
		GameData.savedGame.clear();
		GameData.save(this.game.getPreferences());
	}

	/**
	 * Handles the pause menu: keys resume, taps hit the menu buttons, and it ends with the
	 * validation check below. Only tap events (type 0) are looked at.
	 */
	private void updatePaused(float delta) {
		int i;
		Array keyEvents = this.game.getInputHandler().drainKeyEvents();
		Array gestureEvents = this.game.getGestureListener().drainEvents();
		this.game.getInputHandler().drainTouchEvents();
		for (i = 0; i < keyEvents.size; i++) {
			KeyEvent keyEvent = (KeyEvent) keyEvents.get(i);
			if (keyEvent.type == 1 && keyEvent.keycode == 4) {
				this.hud.getStorePanel().hide();
				this.setState(RunState.Running);
			}
		}
		for (i = 0; i < gestureEvents.size; i++) {
			GestureEvent event = (GestureEvent) gestureEvents.get(i);
			if (event.type != 0) {
				continue;
			}

			TapEvent evt = (TapEvent) event;
			this.game.getViewport().unproject(this.touchPoint.set(evt.x, evt.y));
			// Resume and home return at once, so later taps in the same frame are ignored.
			if (this.resumeButton.contains(this.touchPoint)) {
				this.setState(RunState.Running);
				this.hud.getStorePanel().hide();
				return;
			}

			if (this.homeButton.contains(this.touchPoint)) {
				this.hud.getStorePanel().hide();

				// Store the current run so it can be continued later
				GameData.savedGame.setMonsterHealth(this.board.getMonster().getHealth().getCurrent());
				GameData.savedGame.setPlayerHealth(GameData.player.getHealth().getCurrent());
				// World and stage are saved so that resetLevel restores the board only when it
				// comes back to the same zone and level.
				GameData.savedGame.setWorld((int) GameData.zoneCounter.get());
				GameData.savedGame.setStage((int) GameData.levelCounter.get());

				GameData.savedGame.setBoard(this.board.getBoard().toLevelString());
				GameData.save(this.game.getPreferences());
				this.game.setScreen(this.game.mainScreen);
				return;
			}

			if (this.shareButton.contains(this.touchPoint)) {
				if (OneLifeQuest.platform != null) {
					OneLifeQuest.platform.share();
					// The 1000 gold is granted once. The unlockRewarded flag blocks repeats, but
					// share is still called on every press.
					if (!GameData.unlockRewarded) {
						GameData.unlockRewarded = true;
						GameData.gold.add(1000);
					}
				}
			} else if (this.musicButton.contains(this.touchPoint)) {
				// Music turns on or off at once. The sound flag only changes
				// GameData.soundEnabled.
				GameData.musicEnabled = !GameData.musicEnabled;
				if (GameData.musicEnabled) {
					Assets.bgMusic.play();
				} else {
					Assets.bgMusic.stop();
				}
			} else if (this.soundButton.contains(this.touchPoint)) {
				GameData.soundEnabled = !GameData.soundEnabled;
			}
		}
		// Clears gold and the maximum health level unless both validation values hold their defaults
		if (GameData.validationState != -1 || GameData.validationErrors != 0) {
			UpgradeCosts.maxHealthLevel.set(0L);
			GameData.gold.set(0L);
		}
	}

	private void drawReady() {
	}

	/**
	 * Goes through three steps across frames: start the reward effects, wait until every effect is
	 * gone (tile explosions too), then handle the outcome once, guarded by clearHandled.
	 */
	private void updateFinished(float delta) {
		Artifact artifact;
		this.game.getInputHandler().drainKeyEvents();
		this.game.getGestureListener().drainEvents();
		this.game.getInputHandler().drainTouchEvents();
		// On the first Finished frame, shooting stops and missiles and arrows are cleared before
		// the gold effect, and the crystal effect when hasBonusTime holds, start at the monster's
		// vertical centre.
		if (!this.clearEffectsStarted) {
			this.player.stopShooting();
			this.board.clearMissiles();
			this.board.clearArrows();
			Monster opponent = this.board.getMonster();
			float centerX = opponent.getX();
			float centerY = opponent.getY() + opponent.getStateData().getHeight() / 2;
			PooledEffect goldEffect = Assets.goldParticlePool.obtain();
			goldEffect.setPosition(centerX, centerY);
			this.effects.add(goldEffect);
			if (this.hasBonusTime()) {
				PooledEffect crystalEffect = Assets.crystalParticlePool.obtain();
				crystalEffect.setPosition(centerX, centerY);
				this.effects.add(crystalEffect);
			}
			this.clearEffectsStarted = true;
		}
		else if (this.effects.size == 0) {
			this.clearComplete = true;
		}
		// The outcome waits while the player holds an artifact that is active.
		boolean noArtifactDialog = GameData.player.getArtifact() == null || !GameData.player.getArtifact().isActive();
		if (this.clearComplete && noArtifactDialog && !this.clearHandled) {
			this.clearHandled = true;
			// When isZoneCleared returns false, the round moves on, progress is saved and the
			// banner plays, and its end calls onFinished. Otherwise the level is reset and Ready
			// starts again.
			if (!this.board.isZoneCleared()) {
				int enabledTicks = 2;
				Artifact[] arrayOfArtifact = Artifact.values();
				int j = arrayOfArtifact.length;
				for (int k = 0; k < j; k++) {
					artifact = arrayOfArtifact[k];
					// Only the first locked artifact whose slot equals the zone counter is
					// unlocked. The banner then waits 3 instead of 2.
					if ((artifact.slot == GameData.zoneCounter.get())
						&& (!artifact.unlocked)) {
						this.stageBanner.setReward(artifact);
						artifact.unlocked = true;
						enabledTicks = 3;
						break;
					}
				}
				this.board.nextRound();
				GameData.save(this.game.getPreferences());
				this.stageBanner.setListener(this);
				this.stageBanner.setDelay((float) enabledTicks);
				this.stageBanner.setName(Localization.get("stage_cleared"));
				this.stageBanner.setStageNumber(-1);
				this.stageBanner.setSectionNumber(-1);
				this.stageBanner.setPendingHide(GameData.adsAllowed);
				this.stageBanner.play();
			} else {
				resetLevel();
				this.setState(RunState.Ready);
			}
		}
		this.board.update(delta);
		this.board.damageText.update(delta);
	}

	/**
	 * The refill prompt appears whenever the board is cleared and the monster is alive, whether or
	 * not the player has enough crystals. Otherwise a selected bomb draws the target highlight.
	 */
	private void drawRunning() {
		if (this.board.getBoard().isCleared() && this.board.getMonster().isAlive()) {
			String refillText = Localization.get("refill_tiles");
			String refillCost = "" + this.board.getRefillCost().get();
			Assets.glyphLayout.setText(Assets.largeBorderedFont, refillText);
			// Both lines are centred on the width measured by glyphLayout. The cost sits 20 units
			// under the label, with a 16-unit crystal icon to its left.
			float textX = OneLifeQuest.viewport.getWorldWidth() / 2.0f - Assets.glyphLayout.width / 2.0f;
			float textY = this.board.getBoard().getOriginY() + this.board.getBoard().getBoardHeight() / 2.0f + Assets.glyphLayout.height;
			Assets.dialogBackgroundPatch.draw(this.batch, textX - 20.0f, textY - 40.0f, Assets.glyphLayout.width + 40.0f, 50.0f);
			Assets.largeBorderedFont.draw(this.batch, refillText, textX, textY);
			Assets.glyphLayout.setText(Assets.largeBorderedFont, refillCost);
			float costX = OneLifeQuest.viewport.getWorldWidth() / 2.0f - Assets.glyphLayout.width / 2.0f;
			float costY = textY - 20.0f;
			Assets.largeBorderedFont.draw(this.batch, refillCost, costX, costY);
			this.batch.draw(Assets.crystalBone, costX - 16.0f, costY - 14.0f, 16.0f, 16.0f);
		} else if (this.selectedTool == BlockedCell.Bomb) {
			// Pulse the empty cells back and forth while a bomb is selected
			this.bombTimer += this.bombDirection * Gdx.graphics.getDeltaTime();
			// On leaving 0 to 0.15, the timer is clamped back into range and the direction flips,
			// which gives a back-and-forth pulse.
			if (this.bombTimer < 0.0f || this.bombTimer > 0.15f) {
				this.bombTimer = MathUtils.clamp(this.bombTimer, 0.0f, 0.15f);
				this.bombDirection = -this.bombDirection;
			}
			// The inset goes from 0 to 4 units. At 0.075 s it is 2, which draws a 30x30 outline 1
			// unit inside the cell.
			float inset = this.bombTimer / 0.15f * 4.0f;
			Board grid = this.board.getBoard();
			Cell[][] cells = grid.getCells();
			for (int row = 0; row < cells.length; row++) {
				for (int col = 0; col < cells[row].length; col++) {
					float cellX = grid.getOriginX() + col * 32;
					float cellY = grid.getOriginY() + row * 32;
					// Cells with a shape are dimmed. Cells with a null shape, the only ones a bomb
					// accepts, get the pulsing outline.
					if (cells[row][col].shape != null) {
						Assets.transparentPatch.draw(this.batch, cellX, cellY, 32.0f, 32.0f);
					} else {
						Assets.outlinePatch.draw(this.batch, cellX + inset / 2.0f, cellY + inset / 2.0f, 32.0f - inset, 32.0f - inset);
					}
				}
			}
		}
	}

	/**
	 * Only the floating text moves on. Input is thrown away while the revive dialog is shown.
	 */
	private void updateDead(float delta) {
		this.game.getInputHandler().drainKeyEvents();
		this.game.getGestureListener().drainEvents();
		this.game.getInputHandler().drainTouchEvents();
		this.board.damageText.update(delta);
	}

	/**
	 * Dims the whole view and then draws the menu buttons in the rectangles that updatePaused
	 * tests.
	 */
	private void drawPaused() {
		float viewportWidth = OneLifeQuest.viewport.getWorldWidth();
		float viewportHeight = OneLifeQuest.viewport.getWorldHeight();

		Assets.transparentPatch.draw(this.batch, 0, 0, viewportWidth, viewportHeight);

		this.batch.draw(Assets.resumeButton, this.resumeButton.x, this.resumeButton.y, this.resumeButton.width, this.resumeButton.height);
		this.batch.draw(Assets.homeButton, this.homeButton.x, this.homeButton.y, this.homeButton.width, this.homeButton.height);

		// The share icon that shows the reward appears until the one-time gold has been given.
		if (GameData.unlockRewarded)
			this.batch.draw(Assets.shareButton, this.shareButton.x, this.shareButton.y, this.shareButton.width, this.shareButton.height);
		else
			this.batch.draw(Assets.shareBonesButton, this.shareButton.x, this.shareButton.y, this.shareButton.width, this.shareButton.height);

		if (GameData.soundEnabled)
			this.batch.draw(Assets.soundOnButton, this.soundButton.x, this.soundButton.y, this.soundButton.width, this.soundButton.height);
		else
			this.batch.draw(Assets.soundOffButton, this.soundButton.x, this.soundButton.y, this.soundButton.width, this.soundButton.height);

		if (GameData.musicEnabled)
			this.batch.draw(Assets.musicOnButton, this.musicButton.x, this.musicButton.y, this.musicButton.width, this.musicButton.height);
		else
			this.batch.draw(Assets.musicOffButton, this.musicButton.x, this.musicButton.y, this.musicButton.width, this.musicButton.height);
	}

	private void drawFinished() {
	}

	private void drawDead() {
	}

	/**
	 * Starts the current level again: restores a saved run when its world and stage match, and
	 * otherwise regenerates the planner's intro path. Any saved game is cleared either way.
	 */
	private void resetLevel() {
		this.board.updateProgress();
		if (GameData.savedGame.exists()) {
			// A restored run goes straight to Running and skips the planner intro.
			if (GameData.savedGame.getWorld() == GameData.zoneCounter.get()
				&& GameData.savedGame.getStage() == GameData.levelCounter.get())
			{
				GameData.savedGame.restore(this.board);

				GameData.savedGame.clear();

				this.setState(RunState.Running);
			} else {
				GameData.savedGame.clear();

				this.planner.reset();
				this.planner.setLevel(this.board.getBoard());
				this.planner.generateSegments();
			}
		} else {
			this.planner.reset();
			this.planner.setLevel(this.board.getBoard());
			this.planner.generateSegments();
		}
		// Cleared so that the next monster death plays the Finished sequence again.
		this.clearHandled = false;
		this.clearComplete = false;
		this.clearEffectsStarted = false;
	}

	// Compares the stored progress value with the current world/stage index
	private boolean hasBonusTime() {
		// Uses 40 levels per zone, the same count the stage indicator in render allows. Zone 2,
		// level 5 gives 85, so this is true when bestProgress is at most 85.
		return GameData.bestProgress <= GameData.zoneCounter.get() * 40 + GameData.levelCounter.get();
	}

	/**
	 * Every change records previousState. Running starts music if it is enabled and idle, and
	 * turns the loadout bar on. Every other state turns the bar off.
	 */
	public void setState(RunState state) {
		this.previousState = this.state;
		this.state = state;
		if (state == RunState.Running) {
			if (GameData.musicEnabled && !Assets.bgMusic.isPlaying()) {
				Assets.bgMusic.play();
			}
			this.game.getHud().getLoadoutBar().setActive(true);
		} else {
			// Only Paused pauses the music. Ready, Finished and Dead leave it playing.
			if (state == RunState.Paused && Assets.bgMusic.isPlaying()) {
				Assets.bgMusic.pause();
			}
			this.game.getHud().getLoadoutBar().setActive(false);
		}
	}

	public Level[] getBlocks() {
		return this.board.getZones();
	}

	@Override
	public void onFinished() {
		this.game.setScreen(this.game.mainScreen);
	}

	@Override
	public void dispose() {
		this.batch.dispose();
		this.board.reset();
	}

	@Override
	public void hide() {
		// The HUD is hidden and the state becomes Paused. Music is stopped only when it is enabled
		// and playing.
		this.game.getHud().hudGroup.setVisible(false);
		this.setState(RunState.Paused);
		if (GameData.musicEnabled && Assets.bgMusic.isPlaying()) {
			Assets.bgMusic.stop();
		}
	}

	@Override
	public void pause() {
		// Finished and Dead keep their state, so their sequence carries on after the app resumes.
		if ((this.state != RunState.Finished)
			&& (this.state != RunState.Dead))
		{
			this.setState(RunState.Paused);
		}
	}

	@Override
	public void render(float delta) {
		int i;
		String formattedScore;
		// Update runs before drawing, so this frame shows the state that update just set.
		this.update(delta);

		float viewportWidth;
		float viewportHeight;
		this.batch.begin();
		this.board.render(this.batch);

		viewportWidth = OneLifeQuest.viewport.getWorldWidth();
		viewportHeight = OneLifeQuest.viewport.getWorldHeight();
		this.batch.draw(Assets.pauseButton, viewportWidth - 26.0f, viewportHeight - 26.0f, 24.0f, 24.0f);
		Assets.healthFramePatch.draw(this.batch, 10.0f, viewportHeight - 50.0f, 100.0f, 20.0f);
		Assets.healthFramePatch.draw(this.batch, viewportWidth - 10.0f - 100.0f, viewportHeight - 50.0f, 100.0f, 20.0f);
		float ratio = this.player.getHealth().getFraction();
		// A full bar gets index 2 because 3 * 1.0 would be 3, past the end of the array. Ratio 0.5
		// gives yellow, 0.2 gives red, and 0.9 gives chartreuse.
		int color = ratio == 1.0f ? 2 : (int) (3.0f * ratio);
		Color finalColor = this.barColors[color];
		this.batch.setColor(finalColor);
		Assets.healthBarPatch.draw(this.batch, 10.0f, viewportHeight - 50.0f, ratio * 100.0f, 20.0f);
		this.batch.setColor(Color.WHITE);
		ratio = this.board.getMonster().getHealth().getFraction();
		color = ratio == 1.0f ? 2 : (int) (3.0f * ratio);
		finalColor = this.barColors[color];
		this.batch.setColor(finalColor);
		// The monster bar is anchored at the right edge and shrinks toward it as health falls.
		Assets.healthBarPatch.draw(this.batch, viewportWidth - 10.0f - 100.0f * ratio, viewportHeight - 50.0f, ratio * 100.0f, 20.0f);
		this.batch.setColor(Color.WHITE);
		float streakX = viewportWidth - 25.0f;
		float streakY = viewportHeight - 80.0f;
		Monster opponent = this.board.getMonster();
		// One icon per set status bit, placed from right to left
		int streaks2 = opponent.getType().elements;
		if (((streaks2 & 1) == 1)) {
			this.batch.draw(Assets.normalIcon, streakX, streakY, 14.0f, 14.0f);
			streakX -= 18.0f;
		}
		if (((streaks2 & 2) == 2)) {
			this.batch.draw(Assets.earthIcon, streakX, streakY, 14.0f, 14.0f);
			streakX -= 18.0f;
		}
		if (((streaks2 & 4) == 4)) {
			this.batch.draw(Assets.waterIcon, streakX, streakY, 14.0f, 14.0f);
			streakX -= 18.0f;
		}
		if (((streaks2 & 8) == 8)) {
			this.batch.draw(Assets.fireIcon, streakX, streakY, 14.0f, 14.0f);
			streakX -= 18.0f;
		}
		if (((streaks2 & 16) == 16)) {
			this.batch.draw(Assets.electricIcon, streakX, streakY, 14.0f, 14.0f);
			streakX -= 18.0f;
		}
		if (((streaks2 & 32) == 32)) {
			this.batch.draw(Assets.spiritIcon, streakX, streakY, 14.0f, 14.0f);
			streakX -= 18.0f;
		}
		if (((streaks2 & 64) == 64)) {
			this.batch.draw(Assets.legendaryIcon, streakX, streakY, 14.0f, 14.0f);
			streakX -= 18.0f;
		}

		if (this.hud.getLoadoutBar().isVisible()) {
			i = 1;
		} else {
			i = 0;
		}
		if (i != 0)
			this.batch.draw(Assets.bagOpenIcon, this.toggleButton.x, this.toggleButton.y, this.toggleButton.width, this.toggleButton.height);
		else
			this.batch.draw(Assets.bagClosedIcon, this.toggleButton.x, this.toggleButton.y, this.toggleButton.width, this.toggleButton.height);
		this.batch.draw(Assets.bombIcon, this.bombButton.x, this.bombButton.y, this.bombButton.width, this.bombButton.height);

		this.batch.draw(Assets.sectionCircle, viewportWidth / 2 - 14, viewportHeight - 50.0f, 28.0f, 28.0f);

		// levelCounter is counted from 0: the large circle shows levelCounter + 1, the left circle
		// the previous number, and the right circle the next. At level 0 only "1" and "2" appear,
		// and index 39 has no right circle.
		if (GameData.levelCounter.get() > 0)
			this.batch.draw(Assets.sectionCircle, viewportWidth / 2 - 28.0f - 10.0f, viewportHeight - 50.0f, 20.0f, 20.0f);
		if (GameData.levelCounter.get() < 39)
			this.batch.draw(Assets.sectionCircle, viewportWidth / 2 + 18.0f, viewportHeight - 50.0f, 20.0f, 20.0f);

		Assets.glyphLayout.setText(Assets.largeBorderedFont, "" + (GameData.levelCounter.get() + 1L));
		Assets.largeBorderedFont.draw(this.batch, "" + (GameData.levelCounter.get() + 1L), viewportWidth / 2.0f - Assets.glyphLayout.width / 2.0f, viewportHeight - 50.0f + 14.0f + Assets.glyphLayout.height / 2.0f);

		Assets.smallFont.setColor(Color.BLACK);

		if (GameData.levelCounter.get() > 0L) {
			Assets.glyphLayout.setText(Assets.smallFont, "" + GameData.levelCounter.get());
			Assets.smallFont.draw(this.batch, "" + GameData.levelCounter.get(), viewportWidth / 2.0f - 28.0f - 10.0f + 10.0f - Assets.glyphLayout.width / 2.0f, viewportHeight - 50.0f + 10.0f + Assets.glyphLayout.height / 2.0f);
		}
		if (GameData.levelCounter.get() < 39L) {
			Assets.glyphLayout.setText(Assets.smallFont, "" + (GameData.levelCounter.get() + 2L));
			Assets.smallFont.draw(this.batch, "" + (GameData.levelCounter.get() + 2L), viewportWidth / 2.0f + 18.0f + 10.0f - Assets.glyphLayout.width / 2.0f, viewportHeight - 50.0f + 10.0f + Assets.glyphLayout.height / 2.0f);
		}
		Assets.smallFont.setColor(Color.WHITE);

		formattedScore = NumberFormat.getInstance().format(this.player.getHealth().getCurrent());
		String formattedEnemyScore = NumberFormat.getInstance().format(this.board.getMonster().getHealth().getCurrent());

		Assets.smallFont.setColor(Color.BLACK);
		Assets.smallFont.draw(this.batch, formattedScore, 14.0f, viewportHeight - 34.0f);

		Assets.glyphLayout.setText(Assets.smallFont, formattedEnemyScore);
		Assets.smallFont.draw(this.batch, formattedEnemyScore, viewportWidth - 14.0f - Assets.glyphLayout.width, viewportHeight - 34.0f);

		Assets.smallFont.setColor(Color.WHITE);

		String bombCount = String.valueOf(BlockedCell.Bomb.usage.get());

		Assets.glyphLayout.setText(Assets.smallFont, bombCount);
		Assets.smallFont.draw(this.batch, bombCount, this.bombButton.x + this.bombButton.width / 2.0f - Assets.glyphLayout.width / 2.0f, this.bombButton.y + this.bombButton.height / 2.0f + Assets.glyphLayout.height / 2.0f);

		String levelName = this.board.getMonster().getName();

		Assets.glyphLayout.setText(Assets.smallBorderedFont, levelName);
		Assets.smallBorderedFont.draw(this.batch, levelName, viewportWidth - 10.0f - Assets.glyphLayout.width, viewportHeight - 52.0f);
		this.board.damageText.draw(this.batch);
		// After the shared HUD, the overlay for the current state is drawn. Only Running and
		// Paused draw anything.
		i = this.state == RunState.Ready ? 1 : 0;

		if (i != 0) {
			this.drawReady();
		} else {
			i = this.state == RunState.Running ? 1 : 0;
			if (i != 0) {
				this.drawRunning();
			} else {
				i = this.state == RunState.Paused ? 1 : 0;
				if (i != 0) {
					this.drawPaused();
				} else {
					i = this.state == RunState.Finished ? 1 : 0;
					if (i != 0) {
						this.drawFinished();
					} else {
						i = this.state == RunState.Dead ? 1 : 0;
						if (i != 0) {
							this.drawDead();
						}
					}
				}
			}
		}
		// Effects are drawn last in the batch so they appear above the board and the HUD text.
		for (Iterator iterator = this.effects.iterator(); iterator.hasNext();) {
			PooledEffect effect = (PooledEffect) iterator.next();
			effect.draw(this.batch);
		}
		this.batch.end();
		// The stage is drawn after the batch ends, so HUD actors and dialogs cover everything
		// else.
		this.game.getStage().draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
		// Only a screen that was in Ready goes back to it. A Running game stays Paused behind the
		// pause menu.
		if (this.previousState == RunState.Ready) {
			this.setState(RunState.Ready);
		}
	}

	@Override
	public void show() {
		// The order matters here. Ready is set before resetLevel, so a restored saved game can
		// switch the state to Running.
		this.board.enterZone();
		this.game.getHud().hudGroup.setVisible(true);
		this.player.setController(this.board);

		this.setState(RunState.Ready);
		this.resetLevel();
		if (GameData.musicEnabled) {
			Assets.bgMusic.play();
		}
	}
}
