/*
 * Lays out one store row for an Artifact: an icon, the name, a damage line, and a price panel with
 * a crystal icon, the price and a buy button wired to CrystalBuyListener. The artifact can be
 * locked, for sale, equipped and upgradable, or equipped and not upgradable. The constructor picks
 * the button text for the current state. refresh is called from the list's update; it re-reads the
 * artifact and the crystal balance and sets the text, the price, the panel's visibility and
 * whether the button is enabled.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.elverix.onelifequest.entity.Artifact;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.data.Localization;

import java.text.NumberFormat;

public class CrystalItemRow extends Table {
	/**
	 * Package-visible so that CrystalBuyListener can read the artifact and the buy button.
	 */
	Artifact item;
	private Label damageLabel;
	private Label actionLabel;
	private Image crystalIcon;
	private Label priceLabel;
	Button buyButton;
	private Table priceTable;

	public CrystalItemRow(final HudManager screen, final Artifact item) {
		this.item = item;
		final Skin skin = screen.getSkin();
		final Image itemIcon;
		final Label itemNameLabel;

		this.setBackground(skin.getDrawable("storeItemBackground"));

		itemIcon = new Image(item.getTexture());
		itemNameLabel = new Label(this.item.name, skin.get("itemNameStyle", LabelStyle.class));
		this.damageLabel = new Label("", skin.get("descriptionStyle", LabelStyle.class));
		// A damage of zero or less is shown as instant death.
		final long damage = item.getDamage();
		if (damage > 0) {
			this.damageLabel.setText(Localization.get("damage") + ": " + NumberFormat.getInstance().format(damage));
		} else {
			this.damageLabel.setText(Localization.get("damage") + ": " + Localization.get("instant_death"));
		}

		// Button text by state: locked, buy, blank when equipped but not upgradable, otherwise the
		// damage gained per upgrade, e.g. "+1,500" with the default locale's grouping.
		final String actionName;
		if (!item.unlocked) {
			actionName = Localization.get("locked");
		} else if (!item.equipped) {
			actionName = Localization.get("buy");
		} else if (!item.upgradable) {
			actionName = "";
		} else {
			actionName = "+" + NumberFormat.getInstance().format(item.getDamageStep());
		}

		this.actionLabel = new Label(actionName, skin.get("descriptionStyle", LabelStyle.class));

		this.crystalIcon = new Image(skin.getDrawable("crystalBoneIcon"));
		// Starts with price; refresh switches to getPrice() once the artifact is equipped and
		// upgradable.
		this.priceLabel = new Label(NumberFormat.getInstance().format(item.price.getValue()) + "",
				skin.get("priceLabelStyle", LabelStyle.class));
		final Table table = new Table();
		table.left();
		table.add(itemNameLabel).left().width(171).row();
		table.add(this.damageLabel).left();
		this.buyButton = new Button(skin.get("buyButtonStyle", ButtonStyle.class));
		this.buyButton.add(this.actionLabel);
		this.buyButton.addListener(new CrystalBuyListener(this, screen));

		this.priceTable = new Table();
		this.priceTable.add(this.crystalIcon).size(16).padLeft(2);
		this.priceTable.add(this.priceLabel).expandX().left().row();
		this.priceTable.add(this.buyButton).size(64, 32).colspan(2);

		// Three columns: a 48×48 icon, a 171-wide text column, and a 64×48 panel that holds the
		// price row above a 64×32 button.
		this.add(itemIcon).size(48, 48).top();
		this.add(table).top().width(171).padLeft(5);
		this.add(this.priceTable).size(64, 48);
	}

	public void refresh() {
		final long damage = this.item.getDamage();
		if (damage > 0) {
			this.damageLabel.setText(Localization.get("damage") + ": " + NumberFormat.getInstance().format(damage));
		} else {
			this.damageLabel.setText(Localization.get("damage") + ": " + Localization.get("instant_death"));
		}
		// For a locked artifact the price panel stays visible with the button disabled, and
		// refresh shows the unavailable text where the constructor shows locked.
		if (!this.item.unlocked) {
			this.priceTable.setVisible(true);
			this.buyButton.setDisabled(true);
			this.actionLabel.setText(Localization.get("unavailable"));
		} else {
			if (!this.item.equipped) {
				this.actionLabel.setText(Localization.get("buy"));
				this.priceLabel.setText(NumberFormat.getInstance().format(this.item.price.getValue()) + "");
				// Enabled only when the balance covers the base price; for example, 900 crystals
				// against a price of 1,000 leaves the button disabled.
				if (GameData.crystals.getValue() >= this.item.price.getValue()) {
					this.buyButton.setDisabled(false);
				} else {
					this.buyButton.setDisabled(true);
				}
			} else {
				// An equipped artifact that cannot be upgraded hides the whole price panel, button
				// included.
				if (!item.upgradable) {
					this.priceTable.setVisible(false);
				} else {
					this.actionLabel.setText("+" + NumberFormat.getInstance().format(item.getDamageStep()));
					this.priceLabel.setText(NumberFormat.getInstance().format(item.getPrice()) + "");
					// Set explicitly, because visibility persists from one refresh to the next.
					this.priceTable.setVisible(true);
					if (GameData.crystals.getValue() >= item.getPrice()) {
						this.buyButton.setDisabled(false);
					} else {
						this.buyButton.setDisabled(true);
					}
				}
			}
		}
	}
}
