/*
 * Drives the Android build end to end under Robolectric through the Device helper: it launches the
 * activity, taps screen points, steps frames, and then reads the started intents, dialogs and
 * GameData counters. pause keeps tapping the pause icon until the store shows. openShop builds on
 * pause to reach the bones tab, and buy scrolls a store row into view before tapping its button.
 * The billing tests set prices and allowed SKUs on a PlayStoreStandIn. They then hand the purchase
 * data it recorded back through onActivityResult with request code 1001, as the launcher would
 * receive it.
 */
package com.elverix.onelifequest.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.android.vending.billing.PlayStoreStandIn;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.elverix.onelifequest.Device;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.popups.CrystalStoreItem;
import com.elverix.onelifequest.popups.ShopPanel;
import com.elverix.onelifequest.popups.StorePanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentSenderRequest;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	/** Starts the game and opens the crystal store: the tutorial's pause shows the store, then its bones tab. */
	static ShopPanel openShop(Device device) {
		StorePanel store = pause(device.started());
		// Forty frames let the store settle before its tab is tapped; the store tests find it at y
		// 0 after the same wait.
		device.frames(40);
		// the tabs in the order they are added: upgrades, bows, amulets, artifacts, bones
		device.tap(store.getChildren().get(4));
		// The predicate accepts any ShopPanel, so no particular one is singled out.
		return device.find(ShopPanel.class, panel -> true);
	}

	/** Taps the pause icon until the game takes it (not while a stage starts); the pause shows the store. */
	static StorePanel pause(Device device) {
		StorePanel store = device.game().getHud().getStorePanel();
		// The point 304, 464 lies 16 pixels in from the far corner of the 320 by 480 screen. The
		// tap repeats until the store is visible or 10,000 frames pass, and the assert fails in
		// the second case.
		assertTrue(device.framesUntil(() -> { device.tap(320 - 16, 480 - 16); return store.isVisible(); }, 10_000));
		return store;
	}

	/** Scrolls the store to a row and taps its buy button. */
	static void buy(Device device, CrystalStoreItem row) {
		ScrollPane pane = device.game().getHud().getStorePanel().getScrollPane();
		pane.scrollTo(row.getX(), row.getY(), row.getWidth(), row.getHeight());
		// scrollTo only sets the target, and updateVisualScroll moves the visible scroll there at
		// once. This puts the button at its final place when it is tapped, not somewhere
		// mid-animation.
		pane.updateVisualScroll();
		device.tap(device.find(Button.class, button -> button.isDescendantOf(row)));
	}

	static String latestDialogTitle() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
	}

	@Test
	public void pauseMenuShareOpensAChooserWithTheShareText() {
		Device.afterTutorial().commit();
		Device device = Device.launch().enterStage(0);
		pause(device);
		// the pause menu's share button (GameplayScreen's unlockButton)
		device.tap(160 + 48 + 24, 396 + 24);
		// Sharing goes through a chooser, so the share text sits on the intent carried in the
		// chooser's EXTRA_INTENT.
		Intent chooser = shadowOf(device.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("One Life Quest is an amazing game! https://play.google.com/store/apps/details?id=com.elverix.onelifequest.android",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void storeRowShowsItsPriceAndAnAllowedPurchaseCreditsThePackOnce() {
		PlayStoreStandIn playStore = new PlayStoreStandIn(RuntimeEnvironment.getApplication());
		playStore.setPrice("crystalbone_150k", "4,99 €");
		playStore.allowPurchase("crystalbone_150k");
		Device device = new Device(playStore);
		ShopPanel shop = openShop(device);
		assertNotNull(device.find(Label.class, label -> label.isDescendantOf(shop.crystalPack150k)
				&& label.getText().toString().equals("4,99 €")));
		long crystals = GameData.crystals.get();
		buy(device, shop.crystalPack150k);
		IntentSenderRequest request = shadowOf(device.activity).getLastIntentSenderRequest();
		assertEquals(1001, request.requestCode);
		Intent result = new Intent().putExtra("INAPP_PURCHASE_DATA", playStore.lastPurchaseData());
		shadowOf(device.activity).callOnActivityResult(1001, Activity.RESULT_OK, result);
		assertEquals(crystals + 150_000, GameData.crystals.get());
		assertFalse(GameData.adsAllowed);
		// the token is consumed: the same result again credits nothing
		shadowOf(device.activity).callOnActivityResult(1001, Activity.RESULT_OK, result);
		assertEquals(crystals + 150_000, GameData.crystals.get());
		assertEquals("Error During Purchase", latestDialogTitle());
	}

	@Test
	public void unpaidPurchaseStartsNothingAndCreditsNothing() {
		Device device = Device.launch().started();
		long crystals = GameData.crystals.get();
		// No allowPurchase call precedes this purchase. The assertions expect neither a purchase
		// screen request nor any credit.
		device.activity.purchase("crystalbone_1m");
		assertNull(shadowOf(device.activity).getLastIntentSenderRequest());
		assertEquals(crystals, GameData.crystals.get());
	}

	@Test
	public void wrongDeveloperPayloadShowsTheErrorAndCreditsNothing() {
		Device device = Device.launch().started();
		device.store.allowPurchase("crystalbone_50k");
		long crystals = GameData.crystals.get();
		device.activity.purchase("crystalbone_50k");
		// Only the payload value is rewritten, and the product id and token stay as they were. The
		// payload check alone can therefore reject this result.
		String data = device.store.lastPurchaseData().replaceFirst("\"developerPayload\":\"[^\"]*\"", "\"developerPayload\":\"forged\"");
		// Request code 1001 matches the launcher's purchase request seen in the first billing
		// test.
		shadowOf(device.activity).callOnActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", data));
		assertEquals("Error During Purchase", latestDialogTitle());
		assertEquals(crystals, GameData.crystals.get());
	}
}
