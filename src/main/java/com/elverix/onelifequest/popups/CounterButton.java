/*
 * A button that shows an icon next to a formatted counter value and opens the store scrolled to
 * the top when clicked. Each frame act compares the Counter with the last value drawn. When the
 * value has moved it asks the HudManager for an update, unless one is already running. update then
 * animates the label from the old value to the new one with a pooled CounterAction and records the
 * new value.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.elverix.onelifequest.animation.CounterAction;
import com.elverix.onelifequest.data.Counter;

import java.text.NumberFormat;

public class CounterButton extends Button implements Updatable {
	private Counter counter;
	private Label valueLabel;
	/**
	 * Last value the label was animated towards, compared with the counter to detect a change.
	 */
	private long value;
	private HudManager screen;

	public CounterButton(final HudManager screen, final Counter counter, final TextureRegion icon) {
		super(new ButtonStyle());
		this.counter = counter;
		this.screen = screen;
		final Skin skin = screen.getSkin();
		final Image image = new Image(icon);
		this.value = counter.getValue();
		this.valueLabel = new Label(NumberFormat.getInstance().format(this.value),
				skin.get("descriptionStyle", LabelStyle.class));

		this.add(image).size(16);
		this.add(this.valueLabel).padLeft(2).left();

		this.addListener(new ScrollTopListener(this, screen));
	}

	@Override
	public void update() {
		if (this.value != this.counter.getValue()) {
			CounterAction counterAction = Actions.action(CounterAction.class);

			// Animate the label towards the new value, at most one second long
			counterAction.setRange(this.value, this.counter.getValue());
			// Duration is the change divided by 2000 per second, capped at one second: a jump of
			// 500 takes 0.25 s, and a jump of 5000 would take 2.5 s, so it is capped to 1.
			counterAction.setDuration(Math.min( Math.abs(value - this.counter.getValue()) / 2000f, 1));
			// Clearing first stops any running count animation, so two actions never write to the
			// label at once.
			this.valueLabel.clearActions();
			this.valueLabel.addAction(counterAction);
			// Recording the new value here stops act from asking for another update for the same
			// change.
			this.value = this.counter.getValue();
		}
	}

	@Override
	public void act(final float delta) {
		super.act(delta);
		if (this.value != this.counter.getValue()) {
			// The isUpdating check keeps screen.update from being entered again while an update is
			// already under way.
			if (!screen.isUpdating()) {
				screen.update();
			}
		}
	}

}
