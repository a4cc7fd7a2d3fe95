/*
 * Monster kinds, each with a display name, a health multiplier applied by Monster.resetHealth, and
 * an elements value. The lowercased constant name also selects the Spine files, so RayWorm loads
 * spine/rayworm.json.
 */
package com.elverix.onelifequest.entity;

/**
 * Each constant is built from a display name, a health multiplier and its element flags.
 */
public enum MonsterType {
	Dropple("Dropple", 1.0f, 4),
	Seahorse("Seahorse", 1.0f, 4),
	Skummelt("Skummelt", 1.1f, 4),
	RayWorm("Ray Worm", 1.0f, 2),
	
	Hopwings("Hopwings", 1.0f, 1),
	Boldera("Boldera", 1.0f, 1),
	Caun("Caun", 1.1f, 1),
	ChildOfNostra("Child Of Nostra", 1.2f, 1),
	Danglesed("Danglesed", 1.0f, 1),
	DaughterOfDuko("Daughter Of Duko", 1.2f, 1),
	/**
	 * A multiplier of 2.0 doubles the maximum health compared with 1.0.
	 */
	Duko("Duko", 2.0f, 64),
	Enflamod("Enflamod", 1.0f, 8),
	Flamosa("Flamosa", 1.0f, 8),
	Gabeko("Gabeko", 1.2f, 16),
	/**
	 * Each elements value is a power of two or a sum of them: 72 = 64 + 8 joins Duko's value with
	 * that of Enflamod and Flamosa, 68 = 64 + 4, and the Reaper's 96 = 64 + 32.
	 */
	GuardianFire("Guardian Of Fire", 2.0f, 72),
	GuardianWater("Guardian Of Water", 2.0f, 68),
	Gaif("Gaif", 1.0f, 32),
	Ghost("Ghost", 1.0f, 32),
	GhostElder("Ghost Elder", 1.5f, 32),
	
	GrimTree("Grim Tree", 1.0f, 2),
	
	Imp("Imp", 1.0f, 32),
	
	Lycanoid("Lycanoid", 1.2f, 1),
	Lynvogel("Lynvogel", 1.0f, 16),
	
	Reaper("Reaper", 2.0f, 96),
	ReaperApprentice("Reaper Apprentice", 1.2f, 32),
	
	Seedschutter("Seedschutter", 1.0f, 2),
	Shroom("Shroom", 1.0f, 2);
	;

	public final float healthMultiplier;
	public final String displayName;
	public final int elements;

	private MonsterType(String displayName, float healthMultiplier, int elements) {
		this.displayName = displayName;
		this.healthMultiplier = healthMultiplier;
		this.elements = elements;
	}
}
