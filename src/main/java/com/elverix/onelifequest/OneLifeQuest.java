/*
 * Boots the game and runs its splash. create builds a 320x480 extended viewport, the input chain,
 * the sprite batch and the shape renderer. resize recomputes the scale and the splash rectangle,
 * and on its first call queues the splash texture and the asset loads. Each render clears the
 * screen, renders the active screen and polls the AssetManager; once loading completes it builds
 * game data, the HUD and both screens. The splash stays up until its timer has run out and the
 * assets are loaded, then it is disposed and the first screen is set. Static fields expose the
 * viewport, platform and ad service to the rest of the game.
 */
package com.elverix.onelifequest;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.elverix.onelifequest.util.GestureRecorder;
import com.elverix.onelifequest.util.InputRecorder;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.popups.HudManager;
import com.elverix.onelifequest.screen.GameScreen;
import com.elverix.onelifequest.screen.GameplayScreen;
import com.elverix.onelifequest.screen.LevelSelectScreen;

public class OneLifeQuest extends Game {

	/**
	 * Set on each resize to the larger of 320/w and 480/h; for example a 640x1280 window gives
	 * max(0.5, 0.375) = 0.5.
	 */
	public static float scale;

	// seconds the splash image stays on screen
	private float splashTimer = 3f;
	/**
	 * assetsLoaded flips once, when the AssetManager reports its queue empty; splashFinished flips
	 * once, when the first screen is set, and from then on render skips the splash branch.
	 */
	private boolean assetsLoaded, splashFinished;
	private Rectangle splashBounds;
	private Preferences preferences;

	public static ExtendViewport viewport;
	public static Platform platform;
	public static AdService ads;
	private Stage stage;
	public LevelSelectScreen mainScreen;
	public GameplayScreen levelScreen;

	private InputRecorder inputHandler;
	private GestureRecorder gestureListener;

	private SpriteBatch batch;
	private ShapeRenderer shapeRenderer;

	private HudManager hud;
	private Texture splashTexture;

	/**
	 * Stores both handlers in static fields, so any class can reach them without a reference to
	 * the game.
	 */
	public OneLifeQuest(Platform platformHandler, AdService adService) {
		OneLifeQuest.platform = platformHandler;
		OneLifeQuest.ads = adService;
	}

	public void loadAssets() {
		// load assets
		splashTexture = new Texture(Gdx.files.internal("elverix.png"), true);
		splashTexture.setFilter(TextureFilter.MipMapLinearNearest, TextureFilter.MipMapLinearNearest);
		// These calls only queue the loads; the files are read bit by bit by the update() calls in
		// render. Assets.assetManager must already exist, which create ensures before resize
		// reaches this method.
		Assets.assetManager.load("data/assets-pack.atlas", TextureAtlas.class);
		Assets.assetManager.load("audio/music.mp3", Music.class);
		Assets.assetManager.load("audio/enemy_attack.mp3", Sound.class);
		Assets.assetManager.load("audio/player_attack.mp3", Sound.class);

	}

	public Camera getCamera() {
		return viewport.getCamera();
	}

	public Viewport getViewport() {
		return viewport;
	}

	@Override
	public void create() {
		// The back key is then delivered as an input event instead of leaving the app.
		Gdx.input.setCatchBackKey(true);

		// create viewport
		viewport = new ExtendViewport(320f, 480f);
		// Centres the camera on the 320x480 minimum world.
		viewport.getCamera().position.set(160f, 240f, 0);

		preferences = Gdx.app.getPreferences(".OneLifeQuest");

		// inputs
		inputHandler = new InputRecorder();
		gestureListener = new GestureRecorder();

		stage = new Stage(viewport);

		// Must be created here, before resize calls loadAssets.
		Assets.assetManager = new AssetManager();

		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		// The multiplexer offers each event to its processors in the order added and stops at the
		// first that handles it, so the stage UI gets the first chance, then the input recorder,
		// then gestures.
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(inputHandler);
		GestureDetector gestureDetector = new GestureDetector(gestureListener);
		inputMultiplexer.addProcessor(gestureDetector);
		Gdx.input.setInputProcessor(inputMultiplexer);

		shapeRenderer = new ShapeRenderer();
		batch = new SpriteBatch();

		shapeRenderer.setProjectionMatrix(getCamera().combined);
		batch.setProjectionMatrix(getCamera().combined);

	}

	public InputRecorder getInputHandler() {
		return inputHandler;
	}

	@Override
	public void dispose() {
		super.dispose();
		getScreen().dispose();
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		Assets.dispose();
	}

	public GestureRecorder getGestureListener() {
		return gestureListener;
	}

	public Stage getStage() {
		return stage;
	}

	public Preferences getPreferences() {
		return preferences;
	}

	public HudManager getHud() {
		return hud;
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0.023529412f, 0.3137255f, 0.36078432f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The camera is updated before super.render so the active screen draws with current
		// matrices.
		getCamera().update();
		super.render();

		if (!assetsLoaded) {
			// update() loads one slice per call and returns true once the queue is empty; the flag
			// makes this setup block run only once.
			if (Assets.assetManager.update()) {
				assetsLoaded = true;
				// load the assets
				Assets.load();
				// Game data is read from the preferences opened in create.
				GameData.load(preferences);
				// init the hud
				hud = new HudManager(this);
				levelScreen = new GameplayScreen(this);
				mainScreen = new LevelSelectScreen(this);
			}
		}

		if (!splashFinished) {
			// The splash stays while the timer is positive or loading is unfinished: if loading
			// takes 5 s the splash shows for 5 s; if it takes 1 s the splash still shows for the
			// full 3 s.
			if (splashTimer > 0f || !assetsLoaded) {
				float delta = Gdx.graphics.getDeltaTime();
				splashTimer -= delta;
				// The projection is set again each frame because the camera can change after a
				// resize.
				batch.setProjectionMatrix(getCamera().combined);
				batch.begin();
				batch.draw(splashTexture, splashBounds.x, splashBounds.y, splashBounds.width, splashBounds.height);
				batch.end();
			} else {
				splashFinished = true;
				splashTexture.dispose();
				// Goes to level select when GameData.showMainMenu is set, otherwise to a new
				// GameScreen.
				setScreen(GameData.showMainMenu ? mainScreen : new GameScreen(this));
			}
		}
	}

	@Override
	public void resize(int w, int h) {
		super.resize(w, h);

		// scale related to width and height
		float scaleWidth = 320f / w;
		float scaleHeight = 480f / h;
		scale = scaleWidth < scaleHeight ? scaleHeight : scaleWidth;
		viewport.update(w, h);

		// A 320x160 strip centred vertically; with a world height of 480, y = 240 - 80 = 160.
		splashBounds = new Rectangle(0, viewport.getWorldHeight() / 2f - 160f / 2f, 320f, 160f);

		// Later resizes and resumes keep the splash and the queued assets of the first.
		if (splashTexture == null)
			loadAssets();
	}
}
