/*
 * Builds one store row for an Amulet: an icon, the name, a description formatted with the amulet's
 * current value, and a price panel with a gold icon, the price and a buy button wired to
 * GoldBuyListener. Before unlocking, the button buys at the base price. After unlocking, and while
 * isAvailable holds, it upgrades at getPrice() and shows the bonus gained per level. refresh
 * re-reads the amulet and the gold balance to update the text, the price, the panel's visibility
 * and whether the button is enabled.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.elverix.onelifequest.entity.Amulet;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.data.Localization;

import java.text.NumberFormat;

public class GoldItemRow extends Table {
    /**
     * Package-visible so that GoldBuyListener can read the amulet and the buy button.
     */
    Amulet item;
    private Label descriptionLabel;
    private Label actionLabel;
    private Image itemIcon;
    private Image goldIcon;
    private Label priceLabel;
    Button buyButton;
    private Table priceTable;

    public GoldItemRow(HudManager screen, Amulet item) {
	this.item = item;
	final Skin skin = screen.getSkin();

	setBackground(skin.getDrawable("storeItemBackground"));
	
	itemIcon = new Image(item.getTexture());
	final Label itemNameLabel = new Label(this.item.name, skin.get("itemNameStyle", LabelStyle.class));
	// The description is used as a String.format pattern with getValue() as its only argument, so
	// its placeholder must match the type of that value.
	descriptionLabel = new Label(String.format(this.item.description,
		this.item.getValue()), skin.get("descriptionStyle", LabelStyle.class));
	
	final String actionName;
	if (!item.unlocked) {
	    actionName = Localization.get("buy");
	} else {
	    // An unlocked amulet shows its per-level bonus while isAvailable is true, and a blank
	    // button otherwise.
	    if (item.isAvailable()) {
		actionName = "+" + NumberFormat.getInstance().format(item.getBonusStep());
	    } else {
		actionName = "";
	    }
	}
	actionLabel = new Label(actionName, skin.get("descriptionStyle", LabelStyle.class));
	
	goldIcon = new Image(skin.getDrawable("goldBoneIcon"));
	priceLabel = new Label(NumberFormat.getInstance().format(item.price.getValue()) + "",
		skin.get("priceLabelStyle", LabelStyle.class));
	buyButton = new Button(skin.get("buyButtonStyle", ButtonStyle.class));
	buyButton.add(actionLabel);
	buyButton.addListener(new GoldBuyListener(this, screen));

	final Table descTable = new Table();
	descTable.left();
	descTable.add(itemNameLabel).left().width(171).row();
	descTable.add(descriptionLabel).left();
	priceTable = new Table();
	priceTable.add(goldIcon).size(16).padLeft(2);
	priceTable.add(priceLabel).expandX().left().row();
	priceTable.add(buyButton).size(64, 32).colspan(2);

	this.add(itemIcon).size(48, 48).top();
	this.add(descTable).top().width(171).padLeft(5);
	this.add(priceTable).size(64, 48);
    }

    public void refresh() {
	descriptionLabel.setText(String.format(item.description, item.getValue()));
	// A locked amulet shows buy and the base price; for example, 40,000 gold against a price of
	// 50,000 leaves the button disabled.
	if (!item.unlocked) {
	    actionLabel.setText(Localization.get("buy"));
	    priceLabel.setText(NumberFormat.getInstance().format(item.price.getValue()) + "");
	    if (GameData.gold.getValue() >= item.price.getValue()) {
		buyButton.setDisabled(false);
	    } else {
		buyButton.setDisabled(true);
	    }
	} else {
	    // When isAvailable is false the whole price panel, button included, is hidden.
	    if (!item.isAvailable()) {
		priceTable.setVisible(false);
	    } else {
		actionLabel.setText("+" + NumberFormat.getInstance().format(item.getBonusStep()));
		priceLabel.setText(NumberFormat.getInstance().format(item.getPrice()) + "");
		// Shown again explicitly, because visibility persists from one refresh to the next.
		priceTable.setVisible(true);
		if (GameData.gold.getValue() >= item.getPrice()) {
		    buyButton.setDisabled(false);
		} else {
		    buyButton.setDisabled(true);
		}
	    }
	}
    }
}
