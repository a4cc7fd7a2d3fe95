/*
 * Builds the "you died" popup: a title, a restart-stage button and a revive button priced in
 * crystals. It is centred in the world, starts fully transparent and hidden, and fades in with
 * show() and out with hide(). RestartClickListener and ReviveClickListener read its
 * package-private buttons, cost and banner. As a BannerListener it switches back to the level
 * screen when the stage banner it started finishes.
 */
package com.elverix.onelifequest.popups;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.Counter;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.data.Localization;

public class ReviveDialog extends Table implements BannerListener {
	private OneLifeQuest game;
	/**
	 * The buttons, cost and banner are package-private so the two click listeners can read them.
	 */
	Button restartButton;
	Button reviveButton;
	Counter reviveCost;
	StageBanner stageBanner;
	
	public ReviveDialog(final OneLifeQuest game){
		this.game = game;
		// The game's HUD must already exist, because the banner and the skin are taken from it.
		stageBanner = game.getHud().getStageBanner();
		
		// Centres a 200x200 box. On a 480x800 world it gets x = 240 - 100 = 140 and y = 400 - 100
		// = 300.
		setBounds(OneLifeQuest.viewport.getWorldWidth() / 2 - 200 / 2, OneLifeQuest.viewport.getWorldHeight() / 2 - 200 / 2, 200, 200);
		
		final Skin skin = game.getHud().getSkin();
		
		setBackground(skin.getDrawable("dialogBackground"));
		
		Label title = new Label(Localization.get("you_died"), (LabelStyle)skin.get("stageNameStyle", LabelStyle.class));
		// A fixed revive cost of 100 crystals, which is also the number drawn on the button.
		reviveCost = new Counter(100);
		
		restartButton = new Button((ButtonStyle)skin.get("blueButtonStyle", ButtonStyle.class));
		reviveButton = new Button((ButtonStyle)skin.get("greenButtonStyle", ButtonStyle.class));
		
		restartButton.addListener(new RestartClickListener(this, game));
		reviveButton.addListener(new ReviveClickListener(this, game));
		
		restartButton.add(new Label(Localization.get("restart_stage"), (LabelStyle)skin.get("descriptionStyle", LabelStyle.class)));
		
		reviveButton.add(new Image(Assets.crystalBone)).size(16);
		// The cost text is written once here from the counter's value.
		reviveButton.add(new Label("" + reviveCost.get(), (LabelStyle)skin.get("descriptionStyle", LabelStyle.class)));
		
		Label reviveTitle = new Label(Localization.get("revive"), (LabelStyle)skin.get("descriptionStyle", LabelStyle.class));
		
		add(title).padBottom(20).row();
		add(restartButton).size(150, 32).padBottom(20).row();
		add(reviveTitle).row();
		add(reviveButton).size(150, 32);
		
		// Starts at zero alpha so the first show() fades in from fully transparent.
		this.setColor(Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, 0f);
		this.setVisible(false);
	}

	/**
	 * Enables revive only when crystals cover the cost, then makes the dialog visible and fades
	 * its alpha to 1 over one second.
	 */
	public void show() {
		if(GameData.crystals.get() >= reviveCost.get()){
			reviveButton.setDisabled(false);
		} else {
			reviveButton.setDisabled(true);
		}
		
		// visible(true) comes first in the sequence so the fade is seen; in hide() visible(false)
		// comes last so the fade-out finishes before the dialog disappears.
		this.addAction(sequence(visible(true), alpha(1, 1)));
	}
	
	public void hide(){
		this.addAction(sequence(alpha(0, 1), visible(false)));
	}

	/**
	 * Called by the stage banner after a restart plays it.
	 */
	@Override
	public void onFinished() {
		game.setScreen(game.levelScreen);
	}

}
