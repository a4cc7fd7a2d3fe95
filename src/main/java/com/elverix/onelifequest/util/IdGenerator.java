package com.elverix.onelifequest.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.security.SecureRandom;

import com.badlogic.gdx.math.MathUtils;

/**
 * Random identifiers, round prices and angles.
 */
public class IdGenerator {
	private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom random = new SecureRandom();

	/** A random alphanumeric string of the given length. */
	public static String generate(int length) {
		StringBuilder id = new StringBuilder(length);
		// Each of the 62 characters is drawn by SecureRandom. Length 0 gives an empty string, and
		// a negative length throws.
		for (int i = 0; i < length; i++) id.append(CHARS.charAt(random.nextInt(CHARS.length())));
		return id.toString();
	}

	/** Rounds to two significant digits, half up: 1012 gives 1000 and 1250 gives 1300. */
	public static long round(long value) {
		// Ties round away from zero, so -1250 gives -1300, and values under 100 come back
		// unchanged.
		return new BigDecimal(value).round(new MathContext(2, RoundingMode.HALF_UP)).longValue();
	}

	/** The angle in radians from (x2, y2) to (x1, y1). */
	public static float angleBetween(float x1, float y1, float x2, float y2) {
		return MathUtils.atan2(y1 - y2, x1 - x2);
	}
}
