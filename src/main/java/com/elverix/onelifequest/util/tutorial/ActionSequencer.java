/*
 * Runs a list of tutorial steps one at a time and hands the same params map to each. start
 * prepares the first step. Each update ticks the current step and moves on once that step reports
 * isActive, resetting the next step and applying params to it. After the last step the sequencer
 * is finished, and update and draw do nothing.
 */
package com.elverix.onelifequest.util.tutorial;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class ActionSequencer {
	private int priority;
	private String name;
	private boolean started, finished;
	private ObjectMap params;	
	private Array<Widget> steps;
	private int index;
	
	public ActionSequencer(ObjectMap params) {
		this.params = params;
		steps = new Array<Widget>();
		// Starts at -1; start must run before update or draw, since both read steps at this index.
		index = -1;
	}
	
	public void start() {
		started = true;
		finished = false;
		index = 0;
		// The step list must hold at least one step when start is called.
		Widget step = steps.get(index);
		step.reset();
		step.applyContext(params);
	}
	
	public void update(float delta) {
		if (isFinished()) return;
		Widget step = steps.get(index);
		step.update(delta);
		// A step sets active when its goal is met, so the switch happens in the same frame.
		if (step.isActive()) {
			advance();
		}
	}
	
	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void draw(SpriteBatch sb) {
		if (isFinished()) return;
		Widget step = steps.get(index);
		step.draw(sb);
	}

	public void setSteps(Array<Widget> steps) {
		this.steps = steps;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void advance() {
		index++;
		// Past the last step only the finished flag is set, and index stays at steps.size.
		if (index >= steps.size) {
			finished = true;
			return;
		}
		Widget step = steps.get(index);
		step.reset();
		step.applyContext(params);
	}

	public int getPriority() {
		return priority;
	}
	
	public String getName() {
		return name;
	}
	
	public boolean isFinished() {
		return finished;
	}

}
