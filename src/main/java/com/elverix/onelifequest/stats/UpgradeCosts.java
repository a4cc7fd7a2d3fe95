package com.elverix.onelifequest.stats;

import com.elverix.onelifequest.data.Counter;
import com.elverix.onelifequest.util.IdGenerator;

/**
 * Upgrade prices come from the three static level counters, which must be assigned before any cost
 * method is called.
 */
public class UpgradeCosts
{
	public static Counter healthLevel, attackLevel, bombLevel;
	
	public static long healthCost()
	{
		return healthCostAt(healthLevel.get());
	}
	
	/**
	 * At level 0 this is 50 + 2 * 2^2.3, about 59.85, which truncates to 59 before rounding.
	 */
	private static long healthCostAt(long level)
	{
		return IdGenerator.round((long)(50.0 + 2.0 * Math.pow(2 + level, 2.3f)));
	}
	
	public static long attackCost()
	{
		return attackCostAt(attackLevel.get());
	}
	
	private static long attackCostAt(long level)
	{
		// The price follows the gap between attackCurve two and one levels ahead, raised to 1.1
		// and then doubled.
		return IdGenerator.round((long)Math.pow(3 * (attackCurve(level + 2) - attackCurve(level + 1)), 1.1f) * 2);
	}
	
	public static long bombCost()
	{
		return bombCostAt(bombLevel.get());
	}

	private static long bombCostAt(long level)
	{
		// Uses the bombCurve gap between one and two levels ahead, scaled by 3 and raised to 1.1.
		return IdGenerator.round((long)(3.0 * Math.pow(3 * (bombCurve(level + 2) - bombCurve(level + 1)), 1.1f)));
	}
	
	public static long nextHealthCost()
	{
		return healthCurve(healthLevel.get() + 1);
	}
    
    /**
     * For n = 1 this gives 100 + (long)2^2.5 = 100 + 5 = 105.
     */
    private static long healthCurve(long n)
    {
		return 100L + (long)Math.pow(1 + n, 2.5);
    }
	
	public static long healthCostAfterNext()
	{
		return healthCurve(healthLevel.get() + 2);
	}
	
	/**
	 * For n = 1 this gives (long)(10^1.4 + 10), about 35.12, so 35.
	 */
	private static long attackCurve(long n)
	{
		return (long)(Math.pow(10 * n, 1.4f) + (long)(10 * n));
	}
	
	public static long nextAttackCost()
	{
		return attackCurve(attackLevel.get() + 1);
	}
	
	/**
	 * The exponent grows with n. For n = 1 the result is (long)(100 + 100^0.1) - 1 = 101 - 1 =
	 * 100.
	 */
	private static long bombCurve(long n)
	{
		return (long)((long)(100 * n) + Math.pow(100 * n, n / 10.0f)) - 1;
	}
	
	public static long attackCostAfterNext()
	{
		return attackCurve(attackLevel.get() + 2);
	}
	
	public static long nextBombCost()
	{
		return bombCurve(bombLevel.get() + 1);
	}
	
	public static long bombCostAfterNext()
	{
		return bombCurve(bombLevel.get() + 2);
	}
}
