package com.elverix.onelifequest.board;

import com.elverix.onelifequest.data.Counter;

public class Stopwatch {
	public float left;
	public float bottom;
	public float width;
	public float height;

	private boolean finished;
	private boolean running;

	private Counter startTimer;
	private Counter endTimer;

	public Stopwatch() {
		startTimer = new Counter(0L);
		endTimer = new Counter(0L);
	}

	public Counter getStartTimer() {
		return startTimer;
	}

	public void setBounds(float left, float bottom, float width, float height) {
		this.left = left;
		this.bottom = bottom;
		this.width = width;
		this.height = height;
	}

	/**
	 * A later start overwrites both timers and clears any finished state.
	 */
	public void start(long startMillis, long endMillis) {
		startTimer.set(startMillis);
		endTimer.set(endMillis);
		finished = false;
		running = true;
	}

	public Counter getEndTimer() {
		return endTimer;
	}

	/**
	 * After finish both timers read zero and isFinished stays true until start or reset.
	 */
	public void finish() {
		startTimer.set(0L);
		endTimer.set(0L);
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
	 * Unlike finish, reset leaves the stopwatch neither finished nor running.
	 */
	public void reset() {
		startTimer.set(0L);
		endTimer.set(0L);
		finished = false;
		running = false;
	}
}
