/*
 * Vertical list holding three stat-upgrade StoreItemRows, tiers 1 to 3, followed by one
 * BoneShopItemView per BlockedCell constant, spaced 8 units apart. update refreshes them all in
 * that same order, and StorePanel uses this list as its default tab content.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.stats.BlockedCell;

public class UpgradesList extends VerticalGroup implements Updatable {

    private StoreItemRow damageRow;
    private StoreItemRow healthRow;
    private StoreItemRow maxHealthRow;
    private BoneShopItemView[] categoryRows;

    public UpgradesList(HudManager ui) {
        damageRow = new StoreItemRow(ui, 1, Assets.damageIcon);
        healthRow = new StoreItemRow(ui, 2, Assets.healthIcon);
        maxHealthRow = new StoreItemRow(ui, 3, Assets.maxHealthIcon);

        addActor(damageRow);
        addActor(healthRow);
        addActor(maxHealthRow);

        // The row count follows the enum, so each BlockedCell constant gets its own row with no
        // change here.
        BlockedCell[] cells = BlockedCell.values();
        categoryRows = new BoneShopItemView[cells.length];
        for (int i = 0; i < cells.length; i++) {
            categoryRows[i] = new BoneShopItemView(ui, cells[i]);
            addActor(categoryRows[i]);
        }

        space(8f);
    }

    @Override
    public void update() {
        damageRow.refresh();
        healthRow.refresh();
        maxHealthRow.refresh();
        for (int i = 0; i < categoryRows.length; i++) {
            categoryRows[i].refresh();
        }
    }
}
