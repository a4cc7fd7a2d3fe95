/*
 * A store row for one stat upgrade chosen by tier, showing an icon, the name, the current value, a
 * price and a buy button labelled with the gain to the next level, all read from UpgradeCosts.
 * BuyListener reads the package fields tier, cost and buyButton, and refresh rereads UpgradeCosts
 * to redo the labels, the price and the button's enabled state.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.elverix.onelifequest.data.Counter;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.data.Localization;
import com.elverix.onelifequest.stats.UpgradeCosts;

import java.text.NumberFormat;

public class StoreItemRow extends Table {

    /**
     * Must be 1, 2 or 3: these are the only branches that create cost, which the constructor then
     * formats.
     */
    int tier;
    private Label currentLabel;
    private Label gainLabel;
    private Label priceLabel;
    Button buyButton;
    /**
     * Created once in the constructor and updated in place by refresh, so BuyListener reads the
     * latest price.
     */
    Counter cost;

    public StoreItemRow(HudManager ui, int tier, TextureRegion icon) {
        // tier 1: damage, 2: health increase, 3: maximum health
        this.tier = tier;
        Skin skin = ui.getSkin();
        setBackground(skin.getDrawable("storeItemBackground"));

        Image imgIcon = new Image(icon);

        // These defaults stay in place only when the tier matches no branch.
        String name = null;
        long currentValue = 0L;
        long nextValue = 0L;
        if (this.tier == 1) {
            name = Localization.get("damage");
            currentValue = UpgradeCosts.currentDamage();
            nextValue = UpgradeCosts.nextDamage();
            cost = new Counter(UpgradeCosts.damageCost());
        } else if (this.tier == 2) {
            name = Localization.get("health_increase");
            currentValue = UpgradeCosts.currentHeal();
            nextValue = UpgradeCosts.nextHeal();
            cost = new Counter(UpgradeCosts.healCost());
        } else if (this.tier == 3) {
            name = Localization.get("maximum_health");
            currentValue = UpgradeCosts.currentMaxHealth();
            nextValue = UpgradeCosts.nextMaxHealth();
            cost = new Counter(UpgradeCosts.maxHealthCost());
        }

        Label itemNameLabel = new Label(name, skin.get("itemNameStyle", LabelStyle.class));
        // NumberFormat.getInstance follows the default locale, so 12345 may appear as 12,345 or
        // with another grouping mark.
        currentLabel = new Label(Localization.get("current") + ": " + NumberFormat.getInstance().format(currentValue),
            skin.get("descriptionStyle", LabelStyle.class));
        // The button shows the gain, not the new total: a current value of 10 and a next value of
        // 15 gives +5.
        gainLabel = new Label("+" + NumberFormat.getInstance().format(nextValue - currentValue), skin.get("descriptionStyle", LabelStyle.class));

        Image coinIcon = new Image(skin.getDrawable("goldBoneIcon"));
        priceLabel = new Label(NumberFormat.getInstance().format(cost.get()), skin.get("priceLabelStyle", LabelStyle.class));

        Table textsTable = new Table();
        textsTable.left();
        textsTable.add(itemNameLabel).left().width(171f).row();
        textsTable.add(currentLabel).left();

        buyButton = new Button(skin.get("buyButtonStyle", ButtonStyle.class));
        buyButton.add(gainLabel);
        // The button starts enabled whatever the gold; only refresh disables it, so its state
        // matches the gold after the first refresh.
        buyButton.addListener(new BuyListener(this, ui));

        Table butTable = new Table();
        butTable.add(coinIcon).size(16).padLeft(2f);
        butTable.add(priceLabel).left().expandX().row();
        // colspan 2 lets the button span both the coin icon and price columns above it.
        butTable.add(buyButton).size(64, 32).colspan(2);

        // Three columns: the 48-unit icon, the 171-wide text block and the 64 by 48
        // price-and-button block.
        add(imgIcon).size(48).top();
        add(textsTable).padLeft(5).top().width(171f);
        add(butTable).size(64, 48);
    }

    /**
     * Mirrors the constructor's branch on tier but updates the existing labels and Counter in
     * place instead of building new ones.
     */
    public void refresh() {
        long currentValue = 0L;
        long nextValue = 0L;
        if (this.tier == 1) {
            currentValue = UpgradeCosts.currentDamage();
            nextValue = UpgradeCosts.nextDamage();
            cost.set(UpgradeCosts.damageCost());
        } else if (this.tier == 2) {
            currentValue = UpgradeCosts.currentHeal();
            nextValue = UpgradeCosts.nextHeal();
            cost.set(UpgradeCosts.healCost());
        } else if (this.tier == 3) {
            currentValue = UpgradeCosts.currentMaxHealth();
            nextValue = UpgradeCosts.nextMaxHealth();
            cost.set(UpgradeCosts.maxHealthCost());
        }
        currentLabel.setText(Localization.get("current") + ": " + NumberFormat.getInstance().format(currentValue));
        gainLabel.setText("+" + NumberFormat.getInstance().format(nextValue - currentValue));
        priceLabel.setText(NumberFormat.getInstance().format(cost.get()));
        // Equal gold is enough: with 100 gold and a price of 100 the button is enabled, matching
        // BuyListener's own >= test.
        if (GameData.gold.get() >= cost.get()) {
            buyButton.setDisabled(false);
        } else {
            buyButton.setDisabled(true);
        }
    }
}
