package com.elverix.onelifequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.vending.billing.PlayStoreStandIn;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.elverix.onelifequest.android.AndroidLauncher;
import com.elverix.onelifequest.popups.StageBox;
import com.elverix.onelifequest.screen.RunState;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The device's part for a launch under Robolectric: the billing bind answered by the stand-in Play
 * Store, the GL20 stand-in in the GPU's place, frames drawn on the test thread on Robolectric's
 * clock, and touches and keys in screen pixels.
 */
public class Device {
	/**
	 * This is the surface size in pixels. touch flips y against HEIGHT.
	 */
	public static final int WIDTH = 320, HEIGHT = 480;
	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher activity;
	public final AndroidGraphics graphics;
	public final PlayStoreStandIn store;
	/**
	 * Every GL10 call returns null. A method with a primitive return type would therefore throw,
	 * so this is only handed to calls that ask nothing of it.
	 */
	private final GL10 gl10 = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> null);

	public static Device launch() {
		return new Device(new PlayStoreStandIn(RuntimeEnvironment.getApplication()));
	}

	/** Launches as Android does, with the billing bind answered by the given Play Store. */
	public Device(PlayStoreStandIn store) {
		this.store = store;
		// Each media player reports a one-hour duration (3,600,000 ms) with no preparation delay,
		// so music keeps playing through a test.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
		Application app = RuntimeEnvironment.getApplication();
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		// This must be registered before setup. The bind made while the activity is created is
		// routed only if the intent's action and package match.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName("com.android.vending", "InAppBillingService"), store);
		// setup runs the activity through create, start and resume.
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		// The stub is set before onSurfaceChanged so the resize draws against it.
		graphics.setGL20(new StubGL20());
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
	}

	/** The game's preferences as after the tutorial; the caller adds its own and commits before the launch. */
	public static SharedPreferences.Editor afterTutorial() {
		// The editor is returned uncommitted. Preferences only take effect if committed before
		// StartGame.
		return RuntimeEnvironment.getApplication().getSharedPreferences(".OneLifeQuest", Context.MODE_PRIVATE).edit()
				.putBoolean("showMainMenu", true);
	}

	/** A connected Wi-Fi network; the game checks its type by name, which the shadow leaves unset. */
	public static void online() {
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
	}

	/** Draws frames until the game shows its first screen, after the splash. */
	public Device started() {
		// The 20,000 limit is real time, not clock time.
		assertTrue(framesUntil(() -> game().getScreen() != null, 20_000));
		return this;
	}

	/** Taps the stage's box on the map and draws frames until its play runs. */
	public Device enterStage(int stage) {
		started();
		tap(find(StageBox.class, box -> box.stageNumber == stage));
		assertTrue(framesUntil(() -> game().getScreen() == game().levelScreen
				&& ReflectionHelpers.getField(game().levelScreen, "state") == RunState.Running, 20_000));
		return this;
	}

	/** Advances the clock by ms and draws one frame. */
	public void frame(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		graphics.onDrawFrame(gl10);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) frame(16);
	}

	/** Draws frames until the condition holds, for at most realMillis of real time. */
	public boolean framesUntil(BooleanSupplier condition, long realMillis) {
		// The limit is wall time, so a slower machine gets fewer 16 ms frames before giving up.
		long end = System.nanoTime() + realMillis * 1_000_000L;
		// The condition is checked before any frame, so if it already holds, no frame is drawn.
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end) return false;
			frame(16);
		}
		return true;
	}

	/** Sends a touch at world coordinates, in screen pixels; it arrives on the next frame. */
	public void touch(int action, float worldX, float worldY) {
		// project gives y upward from the bottom. MotionEvent counts y downward, hence HEIGHT - y:
		// a screen y of 0 arrives at 480.
		Vector2 screen = OneLifeQuest.viewport.project(new Vector2(worldX, worldY));
		long t = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(t, t, action, screen.x, HEIGHT - screen.y, 0);
		graphics.getView().dispatchTouchEvent(event);
		// The event goes back to the pool once dispatched and must not be kept.
		event.recycle();
	}

	/** A tap at world coordinates, then frames for it to be handled. */
	public void tap(float worldX, float worldY) {
		touch(MotionEvent.ACTION_DOWN, worldX, worldY);
		touch(MotionEvent.ACTION_UP, worldX, worldY);
		frames(2);
	}

	/**
	 * A drag that moves what it grabs from one world point to another: a pan starts once the
	 * finger leaves the tap square, so the finger goes on by that much past the end point.
	 */
	public void drag(float fromX, float fromY, float toX, float toY) {
		float length = (float) Math.hypot(toX - fromX, toY - fromY);
		// The slop is 24 units along the drag direction. For example, (0,0) to (0,100) gives
		// length 100, slop (0,24), and the finger ends at (0,124). Equal end points give a length
		// of 0 and NaN offsets.
		float slopX = (toX - fromX) / length * 24, slopY = (toY - fromY) / length * 24;
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// A frame between steps lets each move arrive as its own event.
		frame(16);
		touch(MotionEvent.ACTION_MOVE, fromX + slopX, fromY + slopY);
		frame(16);
		touch(MotionEvent.ACTION_MOVE, toX + slopX, toY + slopY);
		frame(16);
		touch(MotionEvent.ACTION_UP, toX + slopX, toY + slopY);
		frames(2);
	}

	/** The first actor of the given type on the stage that the condition accepts, or null. */
	public <T extends Actor> T find(Class<T> type, Predicate<T> condition) {
		return find(game().getStage().getRoot(), type, condition);
	}

	/**
	 * Depth first with a parent before its children, so the first match in child order wins.
	 * Hidden actors are found too. condition sees only instances of type.
	 */
	private static <T extends Actor> T find(Actor actor, Class<T> type, Predicate<T> condition) {
		if (type.isInstance(actor) && condition.test(type.cast(actor))) return type.cast(actor);
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				T found = find(child, type, condition);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** A tap at the centre of an actor, once a frame has laid it out. */
	public void tap(Actor actor) {
		// The frame runs layout, so size and position are current before the centre is read.
		frame(16);
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		// Stage coordinates are passed on as world coordinates.
		tap(centre.x, centre.y);
	}

	public void key(int keycode) {
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keycode));
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keycode));
		frames(2);
	}

	public OneLifeQuest game() {
		// The listener is assumed to be a OneLifeQuest; any other type throws ClassCastException.
		return (OneLifeQuest) activity.getApplicationListener();
	}
}
