/*
 * Builds one store row for a bow and keeps its button text and state in step with the bow's flags.
 * The constructor only sets the initial text, while refresh recomputes the text, the disabled
 * state and which price parts stay visible. The buy listener acts on the same item and reads
 * buyButton's disabled state.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.data.Localization;
import com.elverix.onelifequest.entity.BowType;

import java.text.NumberFormat;

/**
 * Store row for one bow: icon, name, info link, and a price area whose button text follows the
 * item's available, owned and equipped flags.
 */
public class StoreItemWidget extends Table {
    /**
     * Shared with StoreItemBuyListener, which changes owned and the player's bow; refresh reads
     * the flags back.
     */
    BowType item;
    private Image icon;
    private Image goldIcon;
    private Label priceLabel;
    private Label descriptionLabel;
    private Label infoLabel;
    /**
     * The constructor leaves this button enabled; only refresh disables it.
     */
    Button buyButton;
    private Table priceTable;

    public StoreItemWidget(HudManager parent, BowType item) {
        this.item = item;
        Skin skin = parent.getSkin();
        setBackground(skin.getDrawable("storeItemBackground"));
        icon = new Image(item.getTexture());
        Label itemName = new Label(item.assetName, skin, "itemNameStyle");
        goldIcon = new Image(skin.getDrawable("goldBoneIcon"));
        // The price shown is item.price, the same value the buy check compares against gold.
        priceLabel = new Label(NumberFormat.getInstance().format(item.price.getValue()), skin, "priceLabelStyle");

        // Flag order matters: not available beats not owned, which beats not equipped; when all are
        // true the text is empty.
        String message = "";
        if (!item.available) {
            message = Localization.get("unavailable");
        } else if (!item.owned) {
            message = Localization.get("buy");
        } else if (!item.equipped) {
            message = Localization.get("equip");
        }

        descriptionLabel = new Label(message, skin, "descriptionStyle");

        infoLabel = new Label("[" + Localization.get("info") + "]", skin, "descriptionStyle");
        // getInfoLabel exposes this label; this class attaches no listener to it.
        infoLabel.setColor(Color.SKY);

        Table innerContainer = new Table();
        innerContainer.left();
        innerContainer.add(itemName).left().width(171).row();
        innerContainer.add(infoLabel).left();

        buyButton = new Button(skin.get("buyButtonStyle", Button.ButtonStyle.class));
        buyButton.add(descriptionLabel);
        buyButton.addListener(new StoreItemBuyListener(this, parent));


        priceTable = new Table();
        priceTable.add(goldIcon).size(16).padLeft(2);
        priceTable.add(priceLabel).expandX().left().row();
        priceTable.add(buyButton).size(64, 32).colspan(2);

        add(icon).size(48, 48);
        add(innerContainer).top().width(171).padLeft(5);
        add(priceTable).size(64,32);
    }

    public Label getInfoLabel() { return infoLabel; }

    /**
     * The constructor never sets the disabled state, so until refresh runs, an unaffordable or
     * unavailable bow keeps an enabled button.
     */
    public void refresh() {
        if (!item.available) {
            // Made visible again in case an earlier refresh hid it as equipped.
            priceTable.setVisible(true);
            buyButton.setDisabled(true);
            descriptionLabel.setText(Localization.get("unavailable"));
        } else if (!item.owned) {
            descriptionLabel.setText(Localization.get("buy"));
            // Enabled only when gold covers the price; 90 gold against a price of 100 disables it.
            if (GameData.gold.getValue() >= item.price.getValue())
                buyButton.setDisabled(false);
            else
                buyButton.setDisabled(true);
        } else if (!item.equipped) {
            descriptionLabel.setText(Localization.get("equip"));
            // Nothing adds these two actors back, so after this branch runs the price table holds
            // only the button.
            priceTable.removeActor(goldIcon);
            priceTable.removeActor(priceLabel);
            priceTable.setVisible(true);
        } else {
            // An equipped item hides its whole price and button area.
            priceTable.setVisible(false);
        }
    }
}
