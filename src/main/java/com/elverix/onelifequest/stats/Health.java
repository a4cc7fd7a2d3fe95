/*
 * Tracks current and maximum health as two Counters that both start at the given default. Setting
 * and scaling clamp current into the range zero to max, damage clamps only at zero, and refill
 * copies max into current.
 */
package com.elverix.onelifequest.stats;

import com.elverix.onelifequest.data.Counter;

public class Health
{
	private Counter current;
	private Counter max;
	
	public Health(long defaultHealth)
	{
		current = new Counter(defaultHealth);
		max = new Counter(defaultHealth);
	}
	
	public long getCurrent()
	{
		return current.get();
	}
	
	public void scaleCurrent(float scalar)
	{
		current.scale(scalar);
		if(current.get() > max.get()) current.set(max.get());
		else if(current.get() < 0) current.set(0L);
	}
	
	/**
	 * Does not touch current, so after lowering max, current can stay above it until the next
	 * clamping call.
	 */
	public void setMax(long max)
	{
		this.max.set(max);
	}
	
	public long getMax()
	{
		return max.get();
	}
	
	public void setCurrent(long current)
	{
		if(current > max.get()) this.current.set(max.get());
		else if(current < 0) this.current.set(0L);
		else this.current.set(current);
	}
	
	public float getFraction()
	{
		return (float)current.get() / max.get();
	}

	public void damage(long amount)
	{
		current.add(-amount);
		if(current.get() < 0) current.set(0L);
	}
	
	public boolean isFull()
	{
		return current.get() >= max.get();
	}
	
	/**
	 * The amount is cut toward zero before it is added, so restore(2.9f) adds 2, and setCurrent
	 * then clamps the sum.
	 */
	public void restore(float amount)
	{
		setCurrent(current.get() + (long) amount);
	}
	
	public void refill()
	{
		current.set(max.get());
	}
	
	public boolean isAlive()
	{
		return current.get() > 0L;
	}
	
	@Override
	public String toString()
	{
		return "Health: " + current + " / " + max;
	}
}
