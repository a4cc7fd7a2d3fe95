/*
 * Builds the tutorial worlds for a game screen. A shared service map exposes the screen's
 * controller under "world" and the screen itself under "screen", and each world is an
 * ActionSequencer constructed with that map. Only one world is built, with a fixed step list and a
 * grid layout passed as its name. getCurrentWorld returns the world at currentIndex, or null when
 * the index lies outside the list.
 */
package com.elverix.onelifequest.util.tutorial;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.elverix.onelifequest.screen.GameScreen;

public class WorldManager {
	private int currentIndex;
	private GameScreen screen;
	private Array worlds;
	private ObjectMap services;

	public WorldManager(GameScreen screen) {
		this.screen = screen;
		worlds = new Array(4);
		services = new ObjectMap();

		// Services are registered first because the sequencer receives the map when buildWorlds
		// constructs it.
		registerServices();
		buildWorlds();
	}

	private void registerServices() {
		services.put("world", screen.getController());
		services.put("screen", screen);
	}

	private void buildWorlds() {
		ActionSequencer world = new ActionSequencer(services);
		world.setPriority(300);

		Array steps = new Array();
		steps.add(new DragAction(5, 2, 1, 2));
		steps.add(new TapAction());
		steps.add(new PauseTapAction());
		steps.add(new NumChangeAction());
		steps.add(new ResumeTapAction());
		steps.add(new DragAction(3, 7, 3, 0));
		steps.add(new DragAction(5, 0, 7, 0));
		steps.add(new DragAction(2, 7, 4, 7));
		steps.add(new DragAction(3, 2, 3, 7));
		steps.add(new TapAction());
		world.setSteps(steps);

		// The layout has eight rows of nine characters each, one line per row.
		world.setName("c-cx----c\n"
				+ "-0----0--\n"
				+ "---------\n"
				+ "-s---00--\n"
				+ "-s-------\n"
				+ "-----s---\n"
				+ "-s-c---0-\n"
				+ "--x-xx---\n");

		worlds.add(world);
	}

	public ActionSequencer getCurrentWorld() {
		ActionSequencer cw = null;
		// currentIndex starts at 0 and nothing shown changes it, so this returns the single world
		// built above.
		if (currentIndex >= 0 && currentIndex < worlds.size) {
			cw = (ActionSequencer)worlds.get(currentIndex);
		}
		return cw;
	}
}
