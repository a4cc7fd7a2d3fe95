/*
 * Buys or equips the widget's bow when its enabled button is clicked, then asks the HUD to update.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.entity.BowType;

class StoreItemBuyListener extends ClickListener {
    final StoreItemWidget widget;
    private final HudManager screen;

    StoreItemBuyListener(StoreItemWidget parent, HudManager screen) {
        this.widget = parent;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        BowType item = widget.item;
        if (!widget.buyButton.isDisabled() && item.available) {
            if (item.owned) {
                // Clicking the bow already in use returns before update.
                if (GameData.player.getBow() == item)
                    return;
                GameData.player.setBow(item);
            } else if (GameData.gold.getValue() >= item.price.getValue()){
                GameData.gold.add(-item.price.getValue());
                item.owned = true;
            }

            screen.update();
        }
    }
}
