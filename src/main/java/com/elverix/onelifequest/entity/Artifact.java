/*
 * Artifact kinds whose level counter drives both price and damage: getPrice grows linearly with
 * the level, and getDamage adds a growing step for every past level. getDamageStep gives the
 * amount the next level adds, so getDamage at level n + 1 equals getDamage at level n plus
 * getDamageStep at level n.
 */
package com.elverix.onelifequest.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.data.Counter;
import com.elverix.onelifequest.data.Localization;

/**
 * Each constant is built from a name, price, base damage, cooldown, an upgradable flag and a
 * slot.
 */
public enum Artifact {
	Anvil(Localization.get("anvil_of_nora"), 1000, 100_000, 600, true, -1), Hammer(Localization.get("champions_hammer"), 2500, 300_000, 600, true, 0), Dagger(Localization.get("golden_dagger"), 10_000, 1_500_000, 900, true, 1), Spear(Localization.get("titans_spear"), 20_000, 4_000_000, 1200, true, 3), Axe(Localization.get("punishers_axe"), 100_000, 25_000_000, 1200, true, 4), Coffin(Localization.get("ultimate_coffin"), 250_000, -1, 1800, false, 5);
	public final String name;
	public final Counter price;
	public final int baseDamage;
	public final boolean upgradable;
	public boolean unlocked;
	public boolean equipped;
	public int count;
	public final int cooldown;
	public final int slot;
	public Counter level;

	private Artifact(String name, int price, int baseDamage, int cooldown, boolean upgradable, int slot) {
		this.name = name;
		this.price = new Counter(price);
		this.baseDamage = baseDamage;
		this.upgradable = upgradable;
		this.cooldown = cooldown;
		this.slot = slot;
		this.level = new Counter(0L);
	}
	
	/**
	 * The Anvil costs 1000 * 1 / 2 = 500 at level 0 and 1000 at level 1.
	 */
	public long getPrice() {
		return (long) (price.get() * (level.get()+1L) / 2f);
	}

	/**
	 * At level 0 the Anvil step is 100,000 * 1 / 10 = 10,000, the same amount the loop in
	 * getDamage adds when going to level 1.
	 */
	public long getDamageStep() {
		return (long) (baseDamage * (level.get()+1L) / 10f);
	}
	
	public long getDamage() {
		long damage = baseDamage;
		
		// Each past level adds the damage step of that level.
		for (int i = 0; i < level.get(); i++) {
			// Anvil at level 2: 100,000 + 10,000 + 20,000 = 130,000.
			damage += (long) (baseDamage * (i+1L) / 10f);
		}
		
		return damage;
	}

	public TextureRegion getTexture() {
		switch (this) {
		case Anvil:
			return Assets.anvilIcon;
		case Axe:
			return Assets.axeIcon;
		case Dagger:
			return Assets.daggerIcon;
		case Hammer:
			return Assets.hammerIcon;
		case Spear:
			return Assets.spearIcon;
		case Coffin:
			return Assets.coffinIcon;
		}
		// Reached only by a constant missing from the switch; every current constant has a case.
		return null;
	}
}
