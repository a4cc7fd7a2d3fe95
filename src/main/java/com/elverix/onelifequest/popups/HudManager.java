/*
 * Creates and owns the in-game HUD. It builds a shared Skin of button, label and drawable styles,
 * then the loadout bar, store panel, bag-of-bones dialog, resource counters and stage banner, and
 * adds them to the game stage in a fixed draw order. update() is the single refresh pass: it
 * refreshes the store panel, then the loadout bar, then every registered Updatable. Shop listeners
 * call it after each purchase. The updating flag is true only while that pass runs.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane.ScrollPaneStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.GameData;

public class HudManager {
	/**
	 * Added to the stage after hudGroup, so its actors draw above the HUD; it starts hidden.
	 */
	public Group popupGroup;
	public Group hudGroup;
	/**
	 * Refreshed in registration order at the end of every update().
	 */
	public Array<Updatable> updatables;
	
	/**
	 * Set for the duration of update() so code invoked during the pass can tell, through
	 * isUpdating(), that it is running inside a refresh.
	 */
	private boolean updating;
	private CounterButton goldWidget, crystalWidget;
	private LoadoutBar loadoutBar;
	private Table resourceBar;
	private StageBanner stageBanner;
	private StorePanel storePanel;
	private BagOfBonesDialog bagOfBonesDialog;
	
	private Skin skin;
	
	public HudManager(OneLifeQuest game){
		// Must run first, since widgets built with this manager, such as BoneShopItemView and
		// ShopItemView, read their styles through getSkin().
		initSkin();
		final Stage s = game.getStage();
		this.popupGroup = new Group();
		// Both groups start hidden, so nothing of the HUD shows until other code makes them
		// visible.
		this.popupGroup.setVisible(false);
		this.hudGroup = new Group();
		this.hudGroup.setVisible(false);
		this.updatables = new Array<Updatable>();
		this.loadoutBar = new LoadoutBar();
		hudGroup.addActor(loadoutBar);
		
		storePanel = new StorePanel(this, s.getViewport());
		storePanel.setVisible(false);
		// Inserted at index 1 so it draws just above the loadout bar and beneath any actors added
		// afterwards.
		hudGroup.addActorAt(1, storePanel);
		
		stageBanner = new StageBanner(this);
		bagOfBonesDialog = new BagOfBonesDialog(this);

		// Added after the store panel, so the dialog draws above it.
		hudGroup.addActor(bagOfBonesDialog);
		
		// initHud() creates resourceBar, so it has to run before resourceBar is added to the
		// group.
		initHud();
		hudGroup.addActor(resourceBar);
		
		// Stage draw order follows add order: the HUD is drawn first, then the popups, then the
		// stage banner on top of everything.
		s.addActor(hudGroup);
		s.addActor(popupGroup);
		s.addActor(stageBanner);
		
		// Initial pass so counters, the store panel and the loadout bar match the loaded GameData
		// before the first frame.
		update();
	}
	
	/**
	 * Builds the top resource strip with a gold counter and a crystal counter and registers both
	 * so update() refreshes them.
	 */
	private void initHud(){
		resourceBar = new Table();
		// Pinned to the top-left corner: with a world height of 480 the 16-high bar spans y 460 to
		// 476, leaving 4 units above it.
		resourceBar.setBounds(5, OneLifeQuest.viewport.getWorldHeight() - 20, 320, 16);
		
		goldWidget = new CounterButton(this, GameData.gold, Assets.goldBone);
		crystalWidget = new CounterButton(this, GameData.crystals, Assets.crystalBone);
		
		resourceBar.add(goldWidget).left();
		// expandX on the last cell takes the leftover width, keeping both counters packed to the
		// left.
		resourceBar.add(crystalWidget).padLeft(10).left().expandX();
		
		this.addUpdatable(goldWidget);
		this.addUpdatable(crystalWidget);
	}
	
	/**
	 * Registers every named style the popups look up. The names are the contract, since widgets
	 * fetch them by string and a misspelt or missing name fails only at lookup time.
	 */
	private void initSkin(){
		skin = new Skin();
		
		ScrollPaneStyle scroll = new ScrollPaneStyle();
		scroll.vScrollKnob = new NinePatchDrawable(Assets.scrollVerticalPatch);
		scroll.background = new NinePatchDrawable(Assets.scrollBackgroundPatch);
		skin.add("scrollStyle", scroll);
		
		ButtonStyle upgradesSectionBut = new ButtonStyle();
		upgradesSectionBut.up = new TextureRegionDrawable(Assets.upgradesButtonUp);
		upgradesSectionBut.down = new TextureRegionDrawable(Assets.upgradesButtonDown);
		// Using the down image for checked keeps a selected section tab looking pressed while it
		// stays toggled.
		upgradesSectionBut.checked = upgradesSectionBut.down;
		skin.add("upgradesSectionButtonStyle", upgradesSectionBut);
		
		ButtonStyle artifactsSectionBut = new ButtonStyle();
		artifactsSectionBut.up = new TextureRegionDrawable(Assets.artifactsButtonUp);
		artifactsSectionBut.down = new TextureRegionDrawable(Assets.artifactsButtonDown);
		artifactsSectionBut.checked = artifactsSectionBut.down;
		skin.add("artifactsSectionButtonStyle", artifactsSectionBut);
		
		ButtonStyle bonesSectionBut = new ButtonStyle();
		bonesSectionBut.up = new TextureRegionDrawable(Assets.bonesButtonUp);
		bonesSectionBut.down = new TextureRegionDrawable(Assets.bonesButtonDown);
		bonesSectionBut.checked = bonesSectionBut.down;
		skin.add("bonesSectionButtonStyle", bonesSectionBut);
		
		ButtonStyle bowsSectionBut = new ButtonStyle();
		bowsSectionBut.up = new TextureRegionDrawable(Assets.bowsButtonUp);
		bowsSectionBut.down = new TextureRegionDrawable(Assets.bowsButtonDown);
		bowsSectionBut.checked = bowsSectionBut.down;
		skin.add("bowsSectionButtonStyle", bowsSectionBut);
		
		ButtonStyle amuletsSectionBut = new ButtonStyle();
		amuletsSectionBut.up = new TextureRegionDrawable(Assets.amuletsButtonUp);
		amuletsSectionBut.down = new TextureRegionDrawable(Assets.amuletsButtonDown);
		amuletsSectionBut.checked = amuletsSectionBut.down;
		skin.add("amuletsSectionButtonStyle", amuletsSectionBut);
		
		// The disabled drawable is what shows when a shop view's refresh() disables its buy button
		// for lack of funds.
		ButtonStyle buyButton = new ButtonStyle();
		buyButton.up = new TextureRegionDrawable(Assets.greenButtonUp);
		buyButton.disabled = new TextureRegionDrawable(Assets.greenButtonDisabled);
		skin.add("buyButtonStyle", buyButton);
		
		ButtonStyle blueButton = new ButtonStyle();
		blueButton.up = new TextureRegionDrawable(Assets.blueButtonUp);
		blueButton.disabled = new TextureRegionDrawable(Assets.blueButtonDisabled);
		skin.add("blueButtonStyle", blueButton);
		
		ButtonStyle redButton = new ButtonStyle();
		redButton.up = new TextureRegionDrawable(Assets.redButtonUp);
		redButton.disabled = new TextureRegionDrawable(Assets.redButtonDisabled);
		skin.add("redButtonStyle", redButton);

		ButtonStyle bigRedButton = new ButtonStyle();
		bigRedButton.up = new TextureRegionDrawable(Assets.redBigButtonUp);
		bigRedButton.disabled = new TextureRegionDrawable(Assets.redBigButtonDisabled);
		skin.add("redBigButtonStyle", bigRedButton);
		
		ButtonStyle greenButton = new ButtonStyle();
		greenButton.up = new TextureRegionDrawable(Assets.greenButtonUp);
		greenButton.disabled = new TextureRegionDrawable(Assets.greenButtonDisabled);
		skin.add("greenButtonStyle", greenButton);
		
		ButtonStyle bigGreenButton = new ButtonStyle();
		bigGreenButton.up = new TextureRegionDrawable(Assets.greenBigButtonUp);
		bigGreenButton.disabled = new TextureRegionDrawable(Assets.greenBigButtonDisabled);
		skin.add("greenBigButtonStyle", bigGreenButton);
		
		TextureRegionDrawable mapPopupBackground = new TextureRegionDrawable(Assets.mapPopup);
		// Registered under Drawable.class so that skin.getDrawable(name) finds it directly.
		skin.add("mapPopupBackground", mapPopupBackground, Drawable.class);
		
		TextureRegionDrawable closeIcon = new TextureRegionDrawable(Assets.closeButton);
		skin.add("closeIcon", closeIcon, Drawable.class);
		
		TextureRegionDrawable stageBox = new TextureRegionDrawable(Assets.stageBoxRegion);
		skin.add("stageBox", stageBox, Drawable.class);
		
		NinePatchDrawable dialogBackground = new NinePatchDrawable(Assets.dialogBackgroundPatch);
		skin.add("dialogBackground", dialogBackground, Drawable.class);
		
		NinePatchDrawable storeBackground = new NinePatchDrawable(Assets.storeBackgroundPatch);
		skin.add("storeBackground", storeBackground, Drawable.class);
		
		NinePatchDrawable storeItemBackground = new NinePatchDrawable(Assets.storeItemBackgroundPatch);
		skin.add("storeItemBackground", storeItemBackground, Drawable.class);
		
		NinePatchDrawable stageTransitionBackground = new NinePatchDrawable(Assets.whiteRectPatch);
		skin.add("stageTransitionBackground", stageTransitionBackground, Drawable.class);
		
		LabelStyle itemNameStyle = new LabelStyle(Assets.russoMediumFont, Color.WHITE);
		skin.add("itemNameStyle", itemNameStyle);
		
		LabelStyle stageNameStyle = new LabelStyle(Assets.russoLargeFont, Color.WHITE);
		skin.add("stageNameStyle", stageNameStyle);
		
		LabelStyle progressLabelStyle = new LabelStyle(Assets.russoSmallFont, Color.WHITE);
		skin.add("progressLabelStyle", progressLabelStyle);
		
		LabelStyle descriptionStyle = new LabelStyle(Assets.mediumFont, Color.WHITE);
		skin.add("descriptionStyle", descriptionStyle);
		
		LabelStyle priceLabelStyle = new LabelStyle(Assets.smallFont, Color.WHITE);
		skin.add("priceLabelStyle", priceLabelStyle);
		// The same style object is stored under two names, so changing it affects both price
		// labels and small labels.
		skin.add("smallLabelStyle", priceLabelStyle);
		
		TextureRegionDrawable normalIcon = new TextureRegionDrawable(Assets.normalIcon);
		skin.add("natureNormalIcon", normalIcon, Drawable.class);
		
		TextureRegionDrawable goldBone = new TextureRegionDrawable(Assets.goldBone);
		skin.add("goldBoneIcon", goldBone, Drawable.class);
		
		TextureRegionDrawable crystalBone = new TextureRegionDrawable(Assets.crystalBone);
		skin.add("crystalBoneIcon", crystalBone, Drawable.class);
		
		TextureRegionDrawable earthIcon = new TextureRegionDrawable(Assets.earthIcon);
		skin.add("natureEarthIcon", earthIcon, Drawable.class);
		
		TextureRegionDrawable waterIcon = new TextureRegionDrawable(Assets.waterIcon);
		skin.add("natureWaterIcon", waterIcon, Drawable.class);
		
		TextureRegionDrawable fireIcon = new TextureRegionDrawable(Assets.fireIcon);
		skin.add("natureFireIcon", fireIcon, Drawable.class);
		
		TextureRegionDrawable electricIcon = new TextureRegionDrawable(Assets.electricIcon);
		skin.add("natureElectricIcon", electricIcon, Drawable.class);
		
		TextureRegionDrawable spiritIcon = new TextureRegionDrawable(Assets.spiritIcon);
		skin.add("natureSpiritIcon", spiritIcon, Drawable.class);
		
		TextureRegionDrawable legendaryIcon = new TextureRegionDrawable(Assets.legendaryIcon);
		skin.add("natureLegendaryIcon", legendaryIcon, Drawable.class);
	}
	
	public void addUpdatable(Updatable u){
		this.updatables.add(u);
	}
	
	/**
	 * True only while update() is running.
	 */
	public boolean isUpdating(){
		return updating;
	}
	
	/**
	 * The order is fixed: the store panel first, then the loadout bar, then the updatables in the
	 * order they were added. The flag brackets the whole pass.
	 */
	public void update(){
		updating = true;
		storePanel.update();
		loadoutBar.refreshButtons();
		
		for(Updatable u : updatables){
			u.update();
		}
		
		updating = false;
	}
	
	/**
	 * The getters below hand out the single instances built in the constructor; none of them
	 * creates anything.
	 */
	public StorePanel getStorePanel(){
		return storePanel;
	}
	
	public LoadoutBar getLoadoutBar(){
		return loadoutBar;
	}
	
	public BagOfBonesDialog getBagOfBonesDialog(){
		return bagOfBonesDialog;
	}
	
	public Skin getSkin(){
		return skin;
	}
	
	public StageBanner getStageBanner(){
		return stageBanner;
	}
}
