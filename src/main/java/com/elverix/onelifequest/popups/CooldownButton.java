/*
 * A text button that counts a cooldown down while the LoadoutBar is active, showing the remaining
 * time as mm:ss and staying disabled until the time runs out. Each frame act subtracts delta
 * through setTimeLeft, which clamps at zero, sets the enabled state and redraws the label.
 * Subclasses define availability, which unlockIfReady checks.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;

public abstract class CooldownButton extends TextButton {
	final LoadoutBar game;
	protected float timeLeft;
	/**
	 * These hold the last minutes and seconds shown and both start at 0, so a time that first
	 * reads as 00:00 does not touch the label.
	 */
	private int lastMinutes;
	private int lastSeconds;

	public CooldownButton(final LoadoutBar game, final TextButtonStyle style) {
		super("", style);
		this.game = game;
	}

	// Only touches the text when the displayed mm:ss value actually changes
	private void updateLabel() {
		// Example: 125.7 seconds gives 5 seconds (125.7 % 60 = 5.7, truncated) and 2 minutes
		// (2.095, truncated), shown as 02:05.
		final int secs = (int) (this.timeLeft % 60);
		final int mins = (int) (this.timeLeft / 60);
		if (this.lastMinutes != mins || this.lastSeconds != secs) {
			// Anything under one second reads as 00:00, so the label is cleared and timeLeft is
			// set to exactly 0, which is what unlockIfReady's equality check needs.
			if (mins == 0 && secs == 0) {
				setText("");
				this.timeLeft = 0;
			} else {
				setText(String.format("%02d:%02d", mins, secs));
			}
			this.lastMinutes = mins;
			this.lastSeconds = secs;
		}
	}

	public void setTimeLeft(final float secs) {
		this.timeLeft = secs;
		if (this.timeLeft <= 0) {
			this.timeLeft = 0;
			setDisabled(false);
		} else {
			setDisabled(true);
		}
		updateLabel();
	}

	abstract public boolean isAvailable();

	@Override
	public void act(final float delta) {
		// While game.active is false the countdown pauses, and super.act is skipped too, so the
		// button's own actions stop as well.
		if (this.game.active) {
			super.act(delta);
			if (this.timeLeft > 0) {
				setTimeLeft(this.timeLeft - delta);
			}
		}
	}

	public void unlockIfReady() {
		if (isAvailable() && this.timeLeft == 0) {
			this.setDisabled(false);
		}
	}

	@Override
	public void setDisabled(final boolean disabled) {
		super.setDisabled(disabled);
		if (disabled) {
			this.setColor(Color.GRAY);
		} else {
			this.setColor(Color.WHITE);
		}
	}
}
