/*
 * Shows a scrollable column of stage boxes over a background, one per level taken from the level
 * screen. Boxes past GameData.unlockedIndex are locked; the others show the stage's progress plus
 * one. A click on an open box goes through StageClickListener, which either opens resultDialog or
 * calls selectStage. selectStage sets the zone and level counters and plays the shared HUD banner,
 * whose onFinished callback switches to the level screen. show refreshes every box and
 * re-registers this screen as the banner listener, and hide hides the HUD popup group that holds
 * the list and the dialog.
 */
package com.elverix.onelifequest.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.utils.Array;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.board.Level;
import com.elverix.onelifequest.util.GestureEvent;
import com.elverix.onelifequest.util.KeyEvent;
import com.elverix.onelifequest.util.TapEvent;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.popups.BannerListener;
import com.elverix.onelifequest.popups.StageBanner;
import com.elverix.onelifequest.popups.StageBox;

public class LevelSelectScreen extends BaseScreen implements BannerListener {
	private OneLifeQuest game;
	private SpriteBatch batch;
	
	private Vector3 touchPoint;
	
	private StageBanner stageBanner;
	
	/**
	 * Has ten slots filled by index in buildStageButtons; show reads all ten, so each must hold a
	 * box.
	 */
	private StageBox[] buttons;
	/**
	 * Package-visible so StageClickListener, QuitListener and RestartListener can show or hide it.
	 */
	StageDialog resultDialog;

	public LevelSelectScreen(OneLifeQuest game) {
		this.game = game;
		
		batch = new SpriteBatch();
		batch.setProjectionMatrix(game.getCamera().combined);
		
		touchPoint = new Vector3();
		
		stageBanner = game.getHud().getStageBanner();
		stageBanner.setListener(this);
		
		buttons = new StageBox[10];
		
		buildStageButtons();
		
		resultDialog = new StageDialog(this, game.getHud().getSkin());
		// Starts hidden; only StageClickListener shows it, for a stage whose stored progress is 39
		// or more.
		resultDialog.setVisible(false);
		game.getHud().popupGroup.addActor(resultDialog);
	}

	private void buildStageButtons() {
		Level[] levels = game.levelScreen.getBlocks();
		
		VerticalGroup vertical = new VerticalGroup();
		vertical.space(16);
		
		ScrollPane scroll = new ScrollPane(vertical);
		scroll.setBounds(0, 0, 
				OneLifeQuest.viewport.getWorldWidth(),
				OneLifeQuest.viewport.getWorldHeight());
		
		Table logoTable = new Table();
		// The logo is the group's first child, so it scrolls together with the stage boxes.
		logoTable.add(new Image(Assets.logoRegion)).size(250, 125).padTop(20);
		vertical.addActor(logoTable);
		
		for(int i=0;i<levels.length;i++) {
			final StageBox button = new StageBox(levels[i].getName(), i, game.getHud().getSkin(), levels[i].getSnippet());
			// Stored progress -1 shows as 0 and stored 4 shows as 5; a locked box overrides this
			// with -1.
			button.setProgress(GameData.stageProgress[i] + 1);
			if(i > GameData.unlockedIndex) {
				button.setLocked(true);
				button.setProgress(-1);
			}
			button.addListener(new StageClickListener(this, button));
			buttons[i] = button;
			vertical.addActor(button);
		}
		
		// The list lives in popupGroup, so its visibility follows show and hide.
		game.getHud().popupGroup.addActor(scroll);
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

	@Override
	public void hide() {
		game.getHud().popupGroup.setVisible(false);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render(float delta) {
		// Stage actions and input run before drawing, so this frame reflects them.
		update(delta);
		
		batch.begin();
		batch.draw(Assets.backgroundRegion, 0, 0, OneLifeQuest.viewport.getWorldWidth(), OneLifeQuest.viewport.getWorldHeight());
		batch.end();

		// Drawn after the background batch so the HUD sits on top.
		game.getStage().draw();
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void show() {
		"finished".equals((String)variables.get("stage"));
		
		// Repeats the build-time rule because unlockedIndex and progress can change while away, as
		// RestartListener does.
		for(int i=0;i<buttons.length;i++) {
			final StageBox button = buttons[i];
			if(i > GameData.unlockedIndex) {
				button.setLocked(true);
				button.setProgress(-1);
			} else {
				button.setLocked(false);
				button.setProgress(GameData.stageProgress[i] + 1);
			}
		}
		
		// The banner is shared through the HUD, so its listener, delay and reward are reset on
		// every show.
		stageBanner.setListener(this);
		stageBanner.setDelay(2);
		stageBanner.setReward(null);
		game.getHud().popupGroup.setVisible(true);
	}
	
	private void update(float delta) {
		game.getStage().act(delta);
		
		Camera camera = game.getCamera();
		
		Array<KeyEvent> keyEvents = game.getInputHandler().drainKeyEvents();
		Array<GestureEvent> touchEvents = game.getGestureListener().drainEvents();
		
		// Raw touch events are drained and ignored; taps arrive through the gesture listener.
		game.getInputHandler().drainTouchEvents();
		for(KeyEvent event : keyEvents) {
			if(event.type == 1) {
				if(event.keycode == Keys.BACK) {
					Gdx.app.exit();
				}
			}
		}
		
		for(GestureEvent event : touchEvents) {
			// type 0 events are taps
			if(event.type == 0) {
				TapEvent tap = (TapEvent)event;
				
				// Converts the tap from screen to world coordinates through the game camera.
				camera.unproject(touchPoint.set(tap.x, tap.y, 0));
			}
		}
	}
	
	final void selectStage(final String name, final int stageIndex) {
		// Progress 10 gives level counter 11 and banner section 12; progress 39 or more resets the
		// counter to 0, so section 1.
		GameData.zoneCounter.set(stageIndex);
		int progress = GameData.stageProgress[stageIndex];
		GameData.levelCounter.set(progress + 1);
		
		if(progress >= 39)
			GameData.levelCounter.set(0L);
		
		stageBanner.setName(name);
		stageBanner.setStageNumber((int)GameData.zoneCounter.get() + 1);
		stageBanner.setSectionNumber((int)GameData.levelCounter.get() + 1);
		stageBanner.play();
	}

	@Override
	public void onFinished() {
		// Called by the banner once play completes.
		game.setScreen(game.levelScreen);
	}
}
