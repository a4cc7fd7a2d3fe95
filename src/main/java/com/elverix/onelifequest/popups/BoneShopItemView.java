/*
 * Builds one row of the bone shop: the bone's icon, its name and owned count, and a gold price
 * above a buy button. Styles come from the HudManager skin, so that skin must already be built. A
 * BoneShopBuyListener changes gold and the bone's usage count, then triggers a HUD update.
 * refresh() re-reads the usage count and enables the button only while gold covers the price.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.data.Localization;
import com.elverix.onelifequest.stats.BlockedCell;

import java.text.NumberFormat;

public class BoneShopItemView extends Table {
	/**
	 * The bone record this row shows and sells; BoneShopBuyListener reads it to charge the price
	 * and add to usage.
	 */
	BlockedCell boneData;
	/**
	 * Package-private so BoneShopBuyListener can check its disabled state before buying.
	 */
	Button buyButton;
	private Image goldIcon;
	private Label priceLabel, ownedLabel;
	private Table bottomRow;
	private Button iconButton;

	public BoneShopItemView (HudManager manager, BlockedCell boneData){
		this.boneData = boneData;
		
		final Skin skin = manager.getSkin();
		
		this.setBackground(skin.getDrawable("storeItemBackground"));
		
		ButtonStyle bg = new ButtonStyle();
		bg.up = new TextureRegionDrawable(Assets.powerupIconBackground);
		iconButton = new Button(bg);
		iconButton.add(new Image(boneData.getTexture()));
		
		// The bone's lookup key is shown as the name exactly as stored; it is not passed through
		// Localization.
		Label nameLabel = new Label(boneData.lookupKey, (LabelStyle)skin.get("itemNameStyle", LabelStyle.class));
		
		goldIcon = new Image(skin.getDrawable("goldBoneIcon"));
		// NumberFormat.getInstance() uses the default locale's grouping, so a price of 1500 shows
		// as "1,500" in a locale that groups with commas. The label is filled once here.
		priceLabel = new Label(NumberFormat.getInstance().format(boneData.price.get()), (LabelStyle)skin.get("priceLabelStyle", LabelStyle.class));
		ownedLabel = new Label(Localization.get("owned") + ": " + NumberFormat.getInstance().format(boneData.usage.get()),  (LabelStyle)skin.get("descriptionStyle", LabelStyle.class));
		
		Label buyLabel = new Label(Localization.get("buy"), (LabelStyle)skin.get("descriptionStyle", LabelStyle.class));

		Table rightSide = new Table();
		rightSide.left();
		rightSide.add(nameLabel).left().width(171).row();
		// The right column stacks the name above the owned count, with both left-aligned in a
		// 171-wide column.
		rightSide.add(ownedLabel).left();
		
		buyButton = new Button((ButtonStyle)skin.get("buyButtonStyle", ButtonStyle.class));
		buyButton.add(buyLabel);
		buyButton.addListener(new BoneShopBuyListener(this, manager));
		
		bottomRow = new Table();
		
		bottomRow.add(goldIcon).size(16).padLeft(2);
		bottomRow.add(priceLabel).expandX().left().row();
		// colspan(2) lets the buy button span both the icon and price columns of the row above it.
		bottomRow.add(buyButton).size(64, 32).colspan(2);
		
		this.add(iconButton).size(48, 48);
		this.add(rightSide).top().width(171).padLeft(5);
		this.add(bottomRow).size(64, 32);
	}
	
	/**
	 * Called after any purchase or resource change. It rewrites the owned text from usage and
	 * toggles the button, which "buyButtonStyle" then draws with its disabled drawable.
	 */
	public void refresh(){
		ownedLabel.setText(Localization.get("owned") + ": " + NumberFormat.getInstance().format(boneData.usage.get()));
		if(GameData.gold.get() >= boneData.price.get()){
			buyButton.setDisabled(false);
		} else {
			buyButton.setDisabled(true);
		}
	}

}
