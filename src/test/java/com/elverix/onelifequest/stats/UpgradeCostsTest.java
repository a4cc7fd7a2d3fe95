/*
 * Checks the three upgrade prices at level 0 against their curves, first resetting the static
 * level counters so that purchases made by earlier tests in the same JVM cannot shift them.
 */
package com.elverix.onelifequest.stats;

import static org.junit.Assert.assertEquals;

import com.elverix.onelifequest.data.Counter;

import org.junit.Test;

public class UpgradeCostsTest {

	@Test
	public void pricesFollowTheGapsOfTheirCurvesRoundedToTwoDigits() {
		UpgradeCosts.damageLevel = new Counter(0);
		UpgradeCosts.healLevel = new Counter(0);
		UpgradeCosts.maxHealthLevel = new Counter(0);
		// 50 + 2 * 2^2.3 = 59.85
		assertEquals(59, UpgradeCosts.damageCost());
		// healCurve(2) - healCurve(1) = 86 - 35: (153^1.1 = 253) * 2 = 506
		assertEquals(510, UpgradeCosts.healCost());
		// maxHealthCurve(2) - maxHealthCurve(1) = 201 - 100: 3 * 303^1.1 = 1609
		assertEquals(1600, UpgradeCosts.maxHealthCost());
	}
}
