/*
 * Holds one stage of 40 monster slots. The constructor expands LevelSpec entries into a per-slot
 * MonsterType table, and load opens the stage atlas and creates a Monster for each slot. update,
 * draw and advance then work on the slot chosen by GameData.levelCounter. load must run before
 * update, draw or advance, because they use the current monster and the regions that load sets.
 * dispose frees the atlas and every Monster created.
 */
package com.elverix.onelifequest.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.entity.Monster;
import com.elverix.onelifequest.entity.MonsterType;
import com.elverix.onelifequest.data.GameData;

public class Level {
	/*
	 * whether load has been called since the last dispose
	 */
	private boolean loaded;

	private StageController host;
	private TextureAtlas atlas;
	private TextureRegion snippet;
	private TextureRegion background;

	private String name;
	private String atlasPath;

	private int columns;
	private MonsterType[] tileSpecs;
	private Monster[] tiles;

	private Array ground;
	private Monster current;

	public Level(StageController controller, String name, String packName, LevelSpec... specs) {
		this.host = controller;
		this.name = name;
		this.atlasPath = "scenes/" + packName + "/assets-pack.atlas";
		tiles = new Monster[40];
		snippet = Assets.atlas.findRegion("scenesnippets/" + packName + "_snippet");
		// ceil(320 / 96) = ceil(3.33) = 4 ground columns, which covers the 320-wide strip with
		// 96-wide tiles.
		columns = (int) Math.ceil(320.0f / 96.0f);

		tileSpecs = new MonsterType[40];
		for (LevelSpec spec: specs) {
			// A negative first entry selects a range form. With -1 the entries are begin, end and
			// step, so -1, 0, 10, 5 fills slots 0, 5 and 10. With -2 every slot from begin to end
			// inclusive is filled. Any other negative value sets nothing.
			if (spec.cells[0] < 0) {
				if (spec.cells[0] == -1) {
					int m_begin = spec.cells[1];
					int m_end = spec.cells[2];
					int m_step = spec.cells[3];
					for (int i = m_begin; i <= m_end; i += m_step) {
						tileSpecs[i] = spec.kind;
					}
				} else if (spec.cells[0] == -2) {
					int m_begin = spec.cells[1];
					int m_end = spec.cells[2];
					for (int i = m_begin; i <= m_end; i++) {
						tileSpecs[i] = spec.kind;
					}
				}
			} else {
				// Otherwise each entry is a slot index. A later spec overwrites an earlier one at
				// the same slot, and slots no spec names stay null.
				for (int i = 0; i < spec.cells.length; i++) {
					tileSpecs[spec.cells[i]] = spec.kind;
				}
			}
		}
	}

	public void load() {
		atlas = new TextureAtlas(Gdx.files.internal(atlasPath));
		ground = atlas.findRegions("ground");
		background = atlas.findRegion("background");
		ground.shrink();

		for(int i = 0; i < tiles.length; i++) {
			// tiles and tileSpecs both hold 40 entries, so the modulo leaves i unchanged.
			MonsterType monsterType = tileSpecs[i % tileSpecs.length];
			tiles[i] = new Monster(monsterType, host);
		}
		// Play resumes at the saved level counter, which is expected to lie in 0..39.
		current = tiles[(int)GameData.levelCounter.get()];
		loaded = true;
	}

	public void update(float delta) {
		if (current.isAlive()) {
			current.update(delta);
		}
	}

	public void draw(SpriteBatch batch) {
		batch.draw(background, 0, 308.0f, 320.0f, 320.0f);
		
		for (int i = 0; i < columns && ground.size != 0; i++) {
			float x = i * 96.0f;
			// With fewer ground regions than columns the regions repeat. For 3 regions, column 3
			// uses region 0.
			int index = i >= ground.size ? i % ground.size : i;
			batch.draw((TextureRegion)ground.get(index),
					x, 276.0f, 
					96.0f, 32.0f);
		}
		if (current.isAlive()) {
			current.draw(batch);
		}
	}

	public boolean advance() {
		// Progress is saved before the counter moves, so it records the slot being left.
		GameData.stageProgress[(int)GameData.zoneCounter.get()] = (int)GameData.levelCounter.get();
		GameData.levelCounter.add(1L);
		boolean advanced = true;
		// Reaching 40 ends the stage. current stays on the last slot and false is returned, but
		// the counter stays incremented.
		if (GameData.levelCounter.get() >= 40L) {
			advanced = false;
		} else {
			current = tiles[(int)GameData.levelCounter.get()];
		}
		return advanced;
	}

	public String getName() {
		return name;
	}

	public Monster getCurrent() {
		return current;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public TextureRegion getSnippet() {
		return snippet;
	}

	public void dispose() {
		loaded = false;
		if (atlas != null) {
			atlas.dispose();
		}
		for (Monster tile: tiles) {
			if (tile != null) {
				tile.dispose();
			}
		}
	}
}
