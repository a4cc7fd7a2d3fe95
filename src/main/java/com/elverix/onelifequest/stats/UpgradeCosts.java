/*
 * Derives upgrade prices and the stat values they lead to for damage, heal and max health, using
 * three shared level counters that must be assigned before any method runs. Each stat has a curve:
 * the current value uses level plus one and the next value uses level plus two. Each cost is
 * passed through IdGenerator.round.
 */
package com.elverix.onelifequest.stats;

import com.elverix.onelifequest.data.Counter;
import com.elverix.onelifequest.util.IdGenerator;

public class UpgradeCosts
{
	public static Counter damageLevel, healLevel, maxHealthLevel;
	
	public static long damageCost()
	{
		return damageCostAt(damageLevel.get());
	}
	
	private static long damageCostAt(long level)
	{
		return IdGenerator.round((long)(50.0 + 2.0 * Math.pow(2 + level, 2.3f)));
	}
	
	public static long healCost()
	{
		return healCostAt(healLevel.get());
	}
	
	private static long healCostAt(long level)
	{
		// The price follows the gap between healCurve two and one levels ahead, raised to 1.1
		// and then doubled.
		return IdGenerator.round((long)Math.pow(3 * (healCurve(level + 2) - healCurve(level + 1)), 1.1f) * 2);
	}
	
	public static long maxHealthCost()
	{
		return maxHealthCostAt(maxHealthLevel.get());
	}

	private static long maxHealthCostAt(long level)
	{
		// Uses the maxHealthCurve gap between one and two levels ahead, scaled by 3 and raised to 1.1.
		return IdGenerator.round((long)(3.0 * Math.pow(3 * (maxHealthCurve(level + 2) - maxHealthCurve(level + 1)), 1.1f)));
	}
	
	public static long currentDamage()
	{
		return damageCurve(damageLevel.get() + 1);
	}
    
    /**
     * The power is cut to a whole number before it is added, so at level 0 currentDamage is 100 +
     * 5 = 105 and nextDamage is 100 + 15 = 115.
     */
    private static long damageCurve(long n)
    {
		return 100L + (long)Math.pow(1 + n, 2.5);
    }
	
	public static long nextDamage()
	{
		return damageCurve(damageLevel.get() + 2);
	}
	
	private static long healCurve(long n)
	{
		return (long)(Math.pow(10 * n, 1.4f) + (long)(10 * n));
	}
	
	public static long currentHeal()
	{
		return healCurve(healLevel.get() + 1);
	}
	
	private static long maxHealthCurve(long n)
	{
		// The exponent grows with n. For n of 1, this gives 100 + 1.58, cut to 101, minus 1, which
		// is 100.
		return (long)((long)(100 * n) + Math.pow(100 * n, n / 10.0f)) - 1;
	}
	
	public static long nextHeal()
	{
		return healCurve(healLevel.get() + 2);
	}
	
	public static long currentMaxHealth()
	{
		return maxHealthCurve(maxHealthLevel.get() + 1);
	}
	
	public static long nextMaxHealth()
	{
		return maxHealthCurve(maxHealthLevel.get() + 2);
	}
}
