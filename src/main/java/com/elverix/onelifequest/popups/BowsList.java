/*
 * Builds a vertical list with one StoreItemWidget row per BowType value, and pairs each row with a
 * hidden ItemInfoDialog. The dialogs sit in a separate Group that is attached to the HUD group,
 * not to the list. Clicking a row's info label shows its dialog, and update refreshes every row.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.elverix.onelifequest.entity.BowType;

public class BowsList extends VerticalGroup implements Updatable {

	private StoreItemWidget[] rows;
	private ItemInfoDialog[] detailRows;
	/**
	 * Detail dialogs live here instead of in the vertical layout, so they are not stacked among
	 * the rows.
	 */
	private Group container;

	public BowsList(final HudManager screen) {
		final BowType[] types = BowType.values();
		this.container = new Group();
		this.rows = new StoreItemWidget[types.length];
		this.detailRows = new ItemInfoDialog[types.length];

		for (int a = 0; a < types.length; a++) {
			final StoreItemWidget row = new StoreItemWidget(screen, types[a]);
			this.rows[a] = row;
			this.addActor(this.rows[a]);
			final ItemInfoDialog detailRow = new ItemInfoDialog(screen, types[a]);
			detailRow.setVisible(false);
			this.detailRows[a] = detailRow;
			row.getInfoLabel().addListener(new DetailToggleListener(this, detailRow));
			this.container.addActor(detailRow);

		}
		this.space(8);
		// The container is attached to the HUD group, so the dialogs are drawn there wherever the
		// list is placed.
		screen.hudGroup.addActor(this.container);

	}

	@Override
	public void update() {
		// Only the rows are refreshed here; the detail dialogs are not updated.
		for (final StoreItemWidget row : this.rows) {
			row.refresh();
		}
	}

}
