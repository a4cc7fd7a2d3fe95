/*
 * Amulet kinds that change a value passed to applyEffect while active: Defense cuts it by a
 * percentage, Healing adds to it, Attack multiplies it and Invincible returns it as is. Each
 * constant has its own level counter, which raises both its effect through getValue and its price
 * through getPrice.
 */
package com.elverix.onelifequest.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.data.Counter;
import com.elverix.onelifequest.data.Localization;

/**
 * Each constant is built from a localized name and description, a base price, a base effect value
 * and a recovery time.
 */
public enum  Amulet {
	Defense(Localization.get("defense_amulet"), Localization.get("defense_amulet_desc"), 500_000, 20, 600), Healing(Localization.get("healing_amulet"), Localization.get("healing_amulet_desc"), 1_000_000, 400, 900), Attack(Localization.get("attack_amulet"), Localization.get("attack_amulet_desc"), 2_000_000, 4, 1200), Invincible(Localization.get("invincible_amulet"), Localization.get("invincible_amulet_desc"), 4_000_000, -1, 1800);
	
	public final String name, description;
	public final Counter price, level;
	public final float cooldown;
	public final int baseValue, recoveryTime;
	public boolean unlocked;
	public boolean active;
	public int secondsLeft;
	public float elapsed;
	private Amulet(String name, String description, int price, int baseValue, int recoveryTime) {
		this.name = name;
		this.description = description;
		this.price = new Counter(price);
		this.baseValue = baseValue;
		this.recoveryTime = recoveryTime;
		level = new Counter(0L);
		cooldown = 60f;
	}

	/**
	 * Scales the base price by (level + 1) / 2, so Defense costs 250,000 at level 0, 500,000 at
	 * level 1 and 750,000 at level 2.
	 */
	public long getPrice() {
		return (long) (price.get() * ((level.get()+1L) / 2f));
	}

	/**
	 * An inactive amulet returns v unchanged; Defense at value 20 turns 100 into 80, and Attack at
	 * value 4 turns 100 into 400.
	 */
	public long applyEffect(long v) {
		if (active) {
			switch (this) {
			case Defense:
				v = (long) ((100L - getValue()) * v / 100f);
				return v;
			case Healing:
				v += getValue();
				return v;
			case Attack:
				v *= getValue();
				return v;
			case Invincible:
				return v;
			}
		}

		return v;
	}

	public long getBonusStep() {
		return baseValue / 4;
	}

	/**
	 * Each level adds a quarter of the base value, truncated by integer division: Defense at level
	 * 2 gives 20 + 5 * 2 = 30.
	 */
	public long getValue() {
		return baseValue + getBonusStep() * level.get();
	}

	public TextureRegion getTexture() {
		switch (this) {
		case Attack:
			return Assets.amuletAttackIcon;
		case Defense:
			return Assets.amuletDefenseIcon;
		case Healing:
			return Assets.amuletHealthIcon;
		case Invincible:
			return Assets.amuletInvincibleIcon;
		}
		return null;
	}

	public boolean isAvailable() {
		switch (this) {
		case Attack:
			return true;
		case Defense:
			// True only while one more step stays under 80: at level 10 the value is 70 and 70 + 5
			// = 75 passes, but at level 11 it is 75 and 75 + 5 = 80 fails.
			return getValue() + getBonusStep() < 80;
		case Healing:
			return true;
		case Invincible:
			return false;
		}
		return false;
	}
}
