/*
 * Builds the shop as a vertical list: two gold packs first, then a watch-video crystal entry and
 * four crystal packs, spaced 8 units apart. Each entry is also kept in a public field. update
 * refreshes only the two gold packs; the crystal entries get no refresh call here.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.data.Localization;

public class ShopPanel extends VerticalGroup implements Updatable {
	public CrystalStoreItem watchVideoPack;
	public CrystalStoreItem crystalPack50k;
	public CrystalStoreItem crystalPack150k;
	public CrystalStoreItem crystalPack500k;
	public CrystalStoreItem crystalPack1m;
	public ShopItemView goldPack1;
	public ShopItemView goldPack2;

	public ShopPanel(final HudManager screen) {
		// Icons are taken from Assets.crystalIcons by index 0 to 4, so that list needs at least
		// five entries; the gold packs below likewise need two entries in Assets.goldIcons.
		this.watchVideoPack = new CrystalStoreItem(screen, 50, 2, Localization.get("watch_video"), false,
				Assets.crystalIcons.get(0));
		this.crystalPack50k = new CrystalStoreItem(screen, 50000, 4, "crystalbone_50k", true,
				Assets.crystalIcons.get(1));
		this.crystalPack150k = new CrystalStoreItem(screen, 150000, 4, "crystalbone_150k", true,
				Assets.crystalIcons.get(2));
		this.crystalPack500k = new CrystalStoreItem(screen, 500000, 4, "crystalbone_500k", true,
				Assets.crystalIcons.get(3));
		this.crystalPack1m = new CrystalStoreItem(screen, 1000000, 4, "crystalbone_1m", true,
				Assets.crystalIcons.get(4));

		// Because a char is added to a String, the label starts with a newline, which puts the
		// localized gold name on its own line.
		this.goldPack1 = new ShopItemView(screen, 1000000, 10000, '\n' + Localization.get("gold_bones"),
				Assets.goldIcons.get(0));
		this.goldPack2 = new ShopItemView(screen, 2500000, 20000, '\n' + Localization.get("gold_bones"),
				Assets.goldIcons.get(1));

		// The order of addActor sets the display order: the gold packs sit above the crystal
		// entries, whatever the order of the field declarations.
		this.addActor(this.goldPack1);
		this.addActor(this.goldPack2);
		this.addActor(this.watchVideoPack);
		this.addActor(this.crystalPack50k);
		this.addActor(this.crystalPack150k);
		this.addActor(this.crystalPack500k);
		this.addActor(this.crystalPack1m);
		this.space(8);
	}

	@Override
	public void update() {
		this.goldPack1.refresh();
		this.goldPack2.refresh();
	}

}
