/*
 * Builds one row of the crystal shop, which sells a fixed amount of gold for a crystal price. The
 * row shows an icon, a wrapped name, and a crystal price above a buy button. Its
 * ShopItemBuyListener reads amount, price and buyButton, and refresh() enables the button only
 * while crystals cover the price.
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

import java.text.NumberFormat;

public class ShopItemView extends Table {
	/**
	 * The amount of gold granted per purchase, read by ShopItemBuyListener.
	 */
	Counter amount;
	/**
	 * The crystal cost per purchase, read by both the listener and refresh().
	 */
	Counter price;
	private Label priceLabel;
	Button buyButton;

	public ShopItemView (HudManager manager, int amount, int price, String name, TextureRegion icon){
		this.amount = new Counter(amount);
		this.price = new Counter(price);
		
		final Skin skin = manager.getSkin();
		
		this.setBackground(skin.getDrawable("storeItemBackground"));
		
		// The name is appended directly after the formatted amount, so 1000 with " Gold" gives
		// "1,000 Gold" in a locale that groups with commas; any spacing must come from name.
		Label nameLabel = new Label(NumberFormat.getInstance().format(amount) + name, (LabelStyle)skin.get("itemNameStyle", LabelStyle.class));
		// Wrapping only takes effect because the cell below gives the label a fixed width of 171.
		nameLabel.setWrap(true);
		
		Image priceIcon = new Image(skin.getDrawable("crystalBoneIcon"));
		priceLabel = new Label(NumberFormat.getInstance().format(price), (LabelStyle)skin.get("priceLabelStyle", LabelStyle.class));
		
		Label buyLabel = new Label(Localization.get("buy"), (LabelStyle)skin.get("descriptionStyle", LabelStyle.class));

		buyButton = new Button((ButtonStyle)skin.get("buyButtonStyle", ButtonStyle.class));
		buyButton.add(buyLabel);
		buyButton.addListener(new ShopItemBuyListener(this, manager));
		
		Table rightSide = new Table();
		rightSide.left();
		
		rightSide.add(nameLabel).left().width(171);
		
		Table pricePanel = new Table();
		
		pricePanel.add(priceIcon).size(16).padLeft(2);
		pricePanel.add(priceLabel).expandX().left().row();
		// colspan(2) places the buy button under both the crystal icon and the price.
		pricePanel.add(buyButton).size(64, 32).colspan(2);
		
		this.add(new Image(icon)).size(48, 48);
		this.add(rightSide).top().width(171).padLeft(5);
		this.add(pricePanel).size(64, 32);
	}
	
	/**
	 * Enables the buy button only while crystals are at least the price, e.g. 50 crystals against
	 * a price of 50 enables it.
	 */
	public void refresh(){
		if(GameData.crystals.get() >= price.get()){
			buyButton.setDisabled(false);
		} else {
			buyButton.setDisabled(true);
		}
	}

}
