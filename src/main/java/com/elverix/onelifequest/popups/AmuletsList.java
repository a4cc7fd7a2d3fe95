/*
 * Builds a vertical list with one GoldItemRow per Amulet constant, in enum order, spaced 8 units
 * apart; update asks every row to refresh itself.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.elverix.onelifequest.entity.Amulet;

public class AmuletsList extends VerticalGroup implements Updatable {

    private GoldItemRow[] rows;

    public AmuletsList(HudManager ui) {
        Amulet[] amulets = Amulet.values();
        // The array keeps the rows so update can reach them after they are added to the group.
        rows = new GoldItemRow[amulets.length];
        for (int i = 0; i < amulets.length; i++) {
            rows[i] = new GoldItemRow(ui, amulets[i]);
            addActor(rows[i]);
        }
        space(8f);
    }

    @Override
    public void update() {
        for (GoldItemRow row : rows) {
            row.refresh();
        }
    }
}
