/*
 * Stacks one CrystalItemRow for each Artifact value, 8 units apart, and refreshes every row when
 * the HUD updates.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.elverix.onelifequest.entity.Artifact;

public class CrystalItemList extends VerticalGroup implements Updatable {
	private CrystalItemRow[] rows;

	public CrystalItemList(final HudManager screen) {
		final Artifact[] artifacts = Artifact.values();
		this.rows = new CrystalItemRow[artifacts.length];

		for (int a = 0; a < artifacts.length; a++) {
			this.rows[a] = new CrystalItemRow(screen, artifacts[a]);
			this.addActor(this.rows[a]);
		}
		this.space(8);
	}

	@Override
	public void update() {
		for (final CrystalItemRow row : this.rows) {
			row.refresh();
		}
	}

}
