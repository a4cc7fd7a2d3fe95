/*
 * Scene2d action that animates a Label's number from a start Counter to an end Counter over the
 * action's duration, writing the current value as locale-formatted text each frame.
 */
package com.elverix.onelifequest.animation;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.elverix.onelifequest.data.Counter;

import java.text.NumberFormat;

public class CounterAction extends TemporalAction {
	private Counter startValue;
	private Counter endValue;
	private Counter currentValue;

	public CounterAction() {
		startValue = new Counter(0L);
		endValue = new Counter(0L);
		currentValue = new Counter(0L);
	}

	public void setRange(long start, long end) {
		startValue.set(start);
		endValue.set(end);
		currentValue.set(start);
	}

	@Override
	protected void update(float percent) {

		// When either end is zero, interpolation uses getScaledValue instead of getValue. At
		// percent 1 the value snaps exactly to the end; otherwise, going from 100 to 300 at 0.25
		// gives 100 + 200 * 0.25 = 150.
		if (startValue.isZero() || endValue.isZero()) {
			if (percent == 1.0f) {
				currentValue.set(endValue.getScaledValue());
			} else {
				currentValue.set(startValue.getScaledValue() + (endValue.getScaledValue() - startValue.getScaledValue()) * percent);
			}
		} else {
			if (percent == 1.0f) {
				currentValue.set(endValue.getValue());
			} else {
				currentValue.set(startValue.getValue() + (endValue.getValue() - startValue.getValue()) * percent);
			}
		}

		((Label) target).setText(NumberFormat.getInstance().format(currentValue.getValue()));

	}

}
