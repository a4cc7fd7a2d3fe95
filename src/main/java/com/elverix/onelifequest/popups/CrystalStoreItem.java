/*
 * Builds one crystal store row and owns its timers: the buy listener calls startAdTimer or
 * startPurchaseTimer while an ad plays, and startCooldown when no ad is ready. The poll tasks
 * reach back into countdownTask, amount, parent, buyButton and priceLabel through package access.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Timer;
import com.elverix.onelifequest.Platform;
import com.elverix.onelifequest.data.Counter;
import com.elverix.onelifequest.data.Localization;

import java.text.NumberFormat;

public class CrystalStoreItem extends Table {
    HudManager parent;
    Timer.Task countdownTask;
    /**
     * A bit set chosen by the caller: the buy listener reads bit 1 as interstitial, bit 2 as
     * rewarded video and bit 4 as platform purchase.
     */
    int flags;
    Counter amount;
    String itemKey;
    Label priceLabel;
    Button buyButton;
    /**
     * Zero until the first cooldown; startCooldown acts only while this is zero or below.
     */
    int remainingSeconds;

    public CrystalStoreItem(HudManager parent, int amount, int flags, String itemKey, boolean removesAds, TextureRegion icon) {
        this.parent = parent;
        this.flags = flags;
        this.amount = new Counter(amount);
        // Purchase items show their price from the registry; the others show the item key.
        this.itemKey = flags == 4 ? (String) Platform.registry.get(itemKey) : itemKey;
        Skin skin = parent.getSkin();

        setBackground(skin.getDrawable("storeItemBackground"));

        // Formats the int amount with locale grouping, so 1500 gives 1,500 in an English locale,
        // followed by the localized label.
        Label itemName = new Label(NumberFormat.getNumberInstance().format(amount) + " " + Localization.get("crystal_bones"), skin, "itemNameStyle");
        itemName.setWrap(true);
        Label description = new Label(Localization.get("buy"), skin, "descriptionStyle");

        priceLabel = new Label(this.itemKey, skin, "priceLabelStyle");

        buyButton = new Button(skin, "buyButtonStyle");
        buyButton.add(description);
        // Passes the constructor parameter, not the field, so the listener keeps the unresolved
        // key even when the field holds a registry value.
        buyButton.addListener(new CrystalStoreBuyListener(this, itemKey));

        Table innerContainer = new Table();
        innerContainer.left();
        innerContainer.add(itemName).left().width(171).row();

        if (removesAds) {
            Label removesAdsLabel = new Label(Localization.get("removes_ads"), skin, "priceLabelStyle");
            innerContainer.add(removesAdsLabel).left();
        }

        Table priceTable = new Table();
        priceTable.add(priceLabel).expandX().left().row();
        priceTable.add(buyButton).size(64, 32).colspan(2);

        add(new Image(icon)).size(48, 48);
        add(innerContainer).top().width(171).padLeft(5);
        add(priceTable).size(64,32);
    }

    final void startAdTimer() {
        // Items without bit 1 get no task, and countdownTask keeps its old value.
        if ((flags & 1) == 1) {
            countdownTask = new CrystalAdTimerTask(this);
            Timer.schedule(countdownTask, 0.2f, 0.2f);
        }
    }

    /**
     * Uses CrystalVideoTimerTask, with the same 0.2 second poll.
     */
    final void startPurchaseTimer() {
        if ((flags & 2) == 2) {
            countdownTask = new CrystalVideoTimerTask(this);
            Timer.schedule(countdownTask, 0.2f, 0.2f);
        }
    }

    final void startCooldown() {
        // While a cooldown is counting, further calls neither reset it nor schedule a second
        // countdown.
        if (remainingSeconds <= 0){
            remainingSeconds = 30;
            buyButton.setDisabled(true);
            priceLabel.setText(remainingSeconds + "s");
            // Ticks once a second, starting after one second, with a repeat count of 30.
            Timer.schedule(new CountdownTask(this), 1f, 1f, 30);
        }
    }
}
