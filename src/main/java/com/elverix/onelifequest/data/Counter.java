package com.elverix.onelifequest.data;

/**
 * A mutable long, shared by reference between the game's prices, currencies, levels and timers.
 */
public class Counter {
	private long value;

	public Counter(long value) {
		this.value = value;
	}

	public long get() {
		return value;
	}

	public long getValue() {
		return value;
	}

	public long getScaledValue() {
		return value;
	}

	public void set(long value) {
		this.value = value;
	}

	/**
	 * The float is truncated toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
	 */
	public void set(float value) {
		this.value = (long) value;
	}

	public void add(long amount) {
		value += amount;
	}

	/**
	 * The result is truncated as well, so 5 scaled by 1.5 gives 7.
	 */
	public void scale(float factor) {
		value = (long) (value * factor);
	}

	public boolean isZero() {
		return value == 0;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
