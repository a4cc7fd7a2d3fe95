/*
 * Plays the in-stage store and the loadout bar end to end. Each test writes starting values with
 * Device.afterTutorial() before launch, enters stage 0, taps screen points and steps frames, then
 * checks GameData and the items' own state. tab taps one of the store's five tabs by child index,
 * text reads a Label, and monster takes the current monster of the gameplay screen's first block.
 * Purchases chain within a test, so each expected gold or crystal total subtracts every price paid
 * earlier in it. Rows that cannot be paid, and the video without a network, must leave every
 * balance unchanged.
 */
package com.elverix.onelifequest.popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.android.vending.billing.PlayStoreStandIn;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.elverix.onelifequest.Device;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.entity.Amulet;
import com.elverix.onelifequest.entity.Artifact;
import com.elverix.onelifequest.entity.BowType;
import com.elverix.onelifequest.entity.Monster;
import com.elverix.onelifequest.screen.GameplayScreen;
import com.elverix.onelifequest.stats.BlockedCell;
import com.elverix.onelifequest.stats.UpgradeCosts;

import java.text.NumberFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The store inside a stage and the loadout bar, played through AndroidLauncher. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	/** Taps a store tab: upgrades, bows, amulets, artifacts, bones. */
	static void tab(Device device, StorePanel store, int index) {
		// Indexes 0 to 4 must be the tab buttons, the panel's first five children.
		device.tap(store.getChildren().get(index));
	}

	static String text(Actor label) {
		// The cast is unchecked, so an actor that is not a Label throws ClassCastException.
		return ((Label) label).getText().toString();
	}

	static Monster monster(Device device) {
		// Throws ClassCastException if the current screen is not a GameplayScreen, so call it only
		// inside a stage.
		return ((GameplayScreen) device.game().getScreen()).getBlocks()[0].getCurrent();
	}

	@Test
	public void storeFromThePauseMenuSellsWhatTheLoadoutBarThenUses() {
		Device.afterTutorial().putLong("gold", 2_000_000).putLong("crystals", 20_000).putBoolean("Anvil.unlocked", true)
				.putLong("health", 10).commit();
		Device device = Device.launch().enterStage(0);
		// the pause icon opens the store
		device.tap(320 - 16, 480 - 16);
		device.frames(40);
		StorePanel store = device.game().getHud().getStorePanel();
		assertEquals(0, store.getY(), 0);
		// The upgrades list is the scroll widget when the store opens, before any tab is tapped.
		assertSame(store.upgradesList, store.getScrollPane().getWidget());

		// an upgrade spends its gold and raises the next price
		StoreItemRow damage = device.find(StoreItemRow.class, r -> r.tier == 1);
		// 59 is the level-0 damage price that UpgradeCostsTest derives from its curve.
		assertEquals(59, damage.cost.get());
		device.tap(damage.buyButton);
		assertEquals(2_000_000 - 59, GameData.gold.get());
		assertEquals(1, UpgradeCosts.damageLevel.get());
		assertEquals(75, damage.cost.get());
		// the bomb row lies below: a drag scrolls to it
		device.drag(160, 60, 160, 200);
		device.tap(device.find(BoneShopItemView.class, b -> true).buyButton);
		assertEquals(1, BlockedCell.Bomb.usage.get());
		// The bomb costs 5,000 gold.
		assertEquals(2_000_000 - 59 - 5_000, GameData.gold.get());
		// the gold counter brings the list back to its top
		CounterButton gold = device.find(CounterButton.class, c -> true);
		device.tap(gold);
		// Scroll y 0 is the list's top.
		assertEquals(0, store.getScrollPane().getScrollY(), 0);

		// a bow: its details, bought, then equipped
		tab(device, store, 1);
		StoreItemWidget tree = device.find(StoreItemWidget.class, r -> r.item == BowType.Tree);
		device.tap(tree.getInfoLabel());
		ItemInfoDialog info = device.find(ItemInfoDialog.class, Actor::isVisible);
		// Child 2 of the dialog holds the item's name, and child 0 closes the dialog.
		assertEquals(BowType.Tree.assetName, text(info.getChildren().get(2)));
		device.tap(info.getChildren().get(0));
		assertFalse(info.isVisible());
		device.tap(tree.buyButton);
		// The first tap only buys the Tree bow for 50,000 gold. The Iron bow stays equipped until
		// the second tap on the same button.
		assertEquals(2_000_000 - 59 - 5_000 - 50_000, GameData.gold.get());
		assertSame(BowType.Iron, GameData.player.getBow());
		device.tap(tree.buyButton);
		assertSame(BowType.Tree, GameData.player.getBow());

		// an amulet unlocked, then raised
		tab(device, store, 2);
		GoldItemRow healing = device.find(GoldItemRow.class, r -> r.item == Amulet.Healing);
		device.tap(healing.buyButton);
		device.tap(healing.buyButton);
		assertTrue(Amulet.Healing.unlocked);
		assertEquals(1, Amulet.Healing.level.get());
		// Unlocking and then raising the amulet costs 1,500,000 gold across the two taps, leaving
		// 444,941.
		assertEquals(2_000_000 - 59 - 5_000 - 50_000 - 1_000_000 - 500_000, GameData.gold.get());

		// an artifact bought with crystals
		tab(device, store, 3);
		CrystalItemRow anvilRow = device.find(CrystalItemRow.class, r -> r.item == Artifact.Anvil);
		device.tap(anvilRow.buyButton);
		assertTrue(Artifact.Anvil.equipped);
		// Buying and equipping the Anvil takes 1,000 of the 20,000 crystals.
		assertEquals(19_000, GameData.crystals.get());
		// raised twice for 500 and 1,000, its damage grows by the +10,000 and +20,000 shown
		device.tap(anvilRow.buyButton);
		device.tap(anvilRow.buyButton);
		assertEquals(2, Artifact.Anvil.level.get());
		// 130,000 is a base of 100,000 plus both raises.
		assertEquals(130_000, Artifact.Anvil.getDamage());

		// a gold pack trades crystals for gold, and the counters follow
		tab(device, store, 4);
		device.tap(device.find(ShopPanel.class, s -> true).goldPack1.buyButton);
		// The Anvil's raises left 17,500 crystals, so the pack costs 10,000 crystals and adds
		// 1,000,000 gold to the 444,941.
		assertEquals(7_500, GameData.crystals.get());
		assertEquals(1_444_941, GameData.gold.get());
		device.frames(70);
		// Seventy frames let the counter's label catch up. The expected text uses the default
		// locale's NumberFormat, so it matches a label formatted the same way.
		assertEquals(NumberFormat.getInstance().format(1_444_941), text(gold.getChildren().get(1)));

		// resume; the toggle slides the loadout bar in
		device.tap(160, 432);
		device.frames(40);
		LoadoutBar bar = device.game().getHud().getLoadoutBar();
		device.tap(28, 292);
		device.frames(20);
		assertTrue(bar.isVisible());
		assertEquals(0, bar.getX(), 0);

		// the amulet heals and counts down its minute
		EquipmentButton amulet = device.find(EquipmentButton.class, b -> b.equipmentType == Amulet.Healing);
		device.tap(amulet);
		assertTrue(Amulet.Healing.active);
		device.frames(70);
		// The button stays disabled while the amulet's minute runs.
		assertTrue(amulet.isDisabled());
		assertEquals("00:58", amulet.getText().toString());
		assertTrue(GameData.player.getHealth().getCurrent() > 10);

		// the artifact plays and hits the monster
		Monster monster = monster(device);
		assertTrue(monster.isAlive());
		ConsumableButton anvil = device.find(ConsumableButton.class, b -> b.consumableItem == Artifact.Anvil);
		device.tap(anvil);
		assertTrue(anvil.isDisabled());
		// Waits up to 10,000 frames for the player's artifact slot to empty before the monster is
		// checked.
		assertTrue(device.framesUntil(() -> GameData.player.getArtifact() == null, 10_000));
		assertFalse(monster.isAlive());
	}

	@Test
	public void freeVideoPaysAfterTheVideoThenCountsDownAndPacksShowTheirPrices() {
		Device.afterTutorial().putLong("crystals", 100).commit();
		// Device.online() lets the video play. The unpayable-rows test leaves it out and gets the
		// No Internet dialog instead.
		Device.online();
		PlayStoreStandIn playStore = new PlayStoreStandIn(RuntimeEnvironment.getApplication());
		playStore.setPrice("crystalbone_50k", "$0.99");
		playStore.setPrice("crystalbone_1m", "$9.99");
		Device device = new Device(playStore).enterStage(0);

		// the crystal counter opens the store
		CounterButton gold = device.find(CounterButton.class, c -> true);
		device.tap(device.find(CounterButton.class, c -> c != gold));
		device.frames(40);
		StorePanel store = device.game().getHud().getStorePanel();
		assertEquals(0, store.getY(), 0);
		tab(device, store, 4);
		ShopPanel shop = device.find(ShopPanel.class, s -> true);
		assertEquals("$0.99", text(shop.crystalPack50k.priceLabel));
		assertEquals("$9.99", text(shop.crystalPack1m.priceLabel));

		CrystalStoreItem video = shop.watchVideoPack;
		device.tap(video.buyButton);
		// The video pays 50 crystals, turning 100 into 150.
		assertTrue(device.framesUntil(() -> GameData.crystals.get() == 150, 5_000));
		assertEquals("30s", text(video.priceLabel));
		assertTrue(video.buyButton.isDisabled());
		// The countdown starts at 30s and must reach 29s within 5,000 frames.
		assertTrue(device.framesUntil(() -> text(video.priceLabel).equals("29s"), 5_000));
		// a tap while it counts down plays nothing
		device.tap(video.buyButton);
		device.frames(30);
		// The tap made during the countdown paid nothing.
		assertEquals(150, GameData.crystals.get());
	}

	static void unpayable(Device device, Button buy) {
		// The button must be disabled before the tap. The final balance checks then prove that a
		// tap on a disabled button spends nothing.
		assertTrue(buy.isDisabled());
		device.tap(buy);
	}

	@Test
	public void rowsThePlayerCannotPayForStayDisabledAndSpendNothing() {
		// 50 gold is below the 59-gold damage upgrade, and 50 crystals are below the Anvil's
		// 1,000.
		Device.afterTutorial().putLong("gold", 50).putLong("crystals", 50).putBoolean("Anvil.unlocked", true).commit();
		Device device = Device.launch().enterStage(0);
		// with no bombs left the bomb button pauses and opens the store
		device.tap(288, 292);
		device.frames(40);
		StorePanel store = device.game().getHud().getStorePanel();
		assertEquals(0, store.getY(), 0);
		assertFalse(device.game().getHud().getLoadoutBar().active);
		unpayable(device, device.find(StoreItemRow.class, r -> r.tier == 1).buyButton);
		tab(device, store, 1);
		unpayable(device, device.find(StoreItemWidget.class, r -> r.item == BowType.Tree).buyButton);
		tab(device, store, 2);
		unpayable(device, device.find(GoldItemRow.class, r -> r.item == Amulet.Defense).buyButton);
		tab(device, store, 3);
		unpayable(device, device.find(CrystalItemRow.class, r -> r.item == Artifact.Anvil).buyButton);
		tab(device, store, 4);
		ShopPanel shop = device.find(ShopPanel.class, s -> true);
		unpayable(device, shop.goldPack1.buyButton);
		// without a network the video pack only says so
		device.tap(shop.watchVideoPack.buyButton);
		device.frames(2);
		assertEquals("No Internet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		assertEquals(50, GameData.gold.get());
		assertEquals(50, GameData.crystals.get());
		assertEquals(0, UpgradeCosts.damageLevel.get());
		assertFalse(BowType.Tree.owned);
		assertFalse(Amulet.Defense.unlocked);
		assertFalse(Artifact.Anvil.equipped);
		// The video button stays enabled because no countdown began.
		assertFalse(shop.watchVideoPack.buyButton.isDisabled());
	}

	@Test
	public void amuletRecoversAfterItsActivePhaseAndTheCoffinKills() {
		// Saved item keys are the item's name followed by .unlocked or .equipped.
		Device.afterTutorial().putBoolean("Defense.unlocked", true).putBoolean("Coffin.unlocked", true).putBoolean("Coffin.equipped", true)
				.commit();
		Device device = Device.launch().enterStage(0);
		// a tap on the player slides the loadout bar in
		device.tap(40, 330);
		device.frames(20);
		assertTrue(device.game().getHud().getLoadoutBar().isVisible());

		EquipmentButton amulet = device.find(EquipmentButton.class, b -> b.equipmentType == Amulet.Defense);
		device.tap(amulet);
		assertTrue(Amulet.Defense.active);
		// Waits up to 20,000 frames for the active minute to end.
		assertTrue(device.framesUntil(() -> !Amulet.Defense.active, 20_000));
		// the minute of effect is followed by ten minutes of recovery
		assertEquals("10:00", amulet.getText().toString());
		// secondsLeft now counts the recovery: 600 seconds, shown as 10:00.
		assertEquals(600, Amulet.Defense.secondsLeft);
		assertTrue(amulet.isDisabled());

		Monster monster = monster(device);
		device.tap(device.find(ConsumableButton.class, b -> b.consumableItem == Artifact.Coffin));
		assertTrue(device.framesUntil(() -> GameData.player.getArtifact() == null, 10_000));
		// The Coffin brings the monster's health to exactly 0.
		assertEquals(0, monster.getHealth().getCurrent());
	}
}
