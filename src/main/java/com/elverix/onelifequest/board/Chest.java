package com.elverix.onelifequest.board;

import com.elverix.onelifequest.data.Counter;

/**
 * A chest holds its screen rectangle and its gold and crystal amounts between start and finish.
 */
public class Chest {
	public float left;
	public float bottom;
	public float width;
	public float height;

	private boolean finished;
	private boolean running;

	private Counter gold;
	private Counter crystals;

	public Chest() {
		gold = new Counter(0L);
		crystals = new Counter(0L);
	}

	/**
	 * The live Counter is returned, so changing it changes the chest's gold, and getCrystals works
	 * the same way.
	 */
	public Counter getGold() {
		return gold;
	}

	public void setBounds(float left, float bottom, float width, float height) {
		this.left = left;
		this.bottom = bottom;
		this.width = width;
		this.height = height;
	}

	/**
	 * A later start overwrites both amounts and clears any finished state.
	 */
	public void start(long gold, long crystals) {
		this.gold.set(gold);
		this.crystals.set(crystals);
		finished = false;
		running = true;
	}

	public Counter getCrystals() {
		return crystals;
	}

	/**
	 * After finish both amounts read zero and isFinished stays true until start or reset.
	 */
	public void finish() {
		gold.set(0L);
		crystals.set(0L);
		finished = true;
		running = false;
	}

	public boolean isFinished() {
		return finished;
	}

	public boolean isRunning() {
		return running;
	}

	/**
	 * Unlike finish, reset leaves the chest neither finished nor running.
	 */
	public void reset() {
		gold.set(0L);
		crystals.set(0L);
		finished = false;
		running = false;
	}
}
