/*
 * Builds a centered 300 by 150 table with a name line, a description line and restart and no
 * buttons. setStage records which stage is offered and fills the text; RestartListener and
 * QuitListener read the stage fields and the buttons. Being touchable with a do-nothing click
 * listener, the table takes presses made on its background.
 */
package com.elverix.onelifequest.screen;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.Localization;

class StageDialog extends Table {
	final LevelSelectScreen screen;
	
	/**
	 * Written only by setStage, so it must run before the dialog is shown or restart uses stale
	 * values.
	 */
	String stageName;
	int stageIndex;
	
	private Label nameLabel, descriptionLabel;
	Button restartButton, quitButton;
	
	public StageDialog(LevelSelectScreen screen, Skin skin) {
		this.screen = screen;
		
		setBackground(skin.getDrawable("dialogBackground"));
		// Centers the box: in a 480-wide world, x is 240 - 150 = 90.
		setBounds(OneLifeQuest.viewport.getWorldWidth()/2 - (300/2), OneLifeQuest.viewport.getWorldHeight()/2 - (150/2), 300, 150);
		
		setTouchable(Touchable.enabled);
		addListener(new ConsumeClickListener(this));
		
		nameLabel = new Label("", skin.get("itemNameStyle", LabelStyle.class));
		nameLabel.setWrap(true);
		descriptionLabel = new Label("", skin.get("descriptionStyle", LabelStyle.class));
		descriptionLabel.setWrap(true);
		
		restartButton = new Button(skin.get("greenButtonStyle", ButtonStyle.class));
		restartButton.add(new Label(Localization.get("restart"), skin.get("descriptionStyle", LabelStyle.class)));
		quitButton = new Button(skin.get("redButtonStyle", ButtonStyle.class));
		quitButton.add(new Label(Localization.get("no"), skin.get("descriptionStyle", LabelStyle.class)));
		
		// colspan(2) stretches each label across both button columns, and row() starts the next
		// row.
		add(nameLabel).left().colspan(2).expandX().pad(0, 5, 20, 0).row();
		add(descriptionLabel).left().colspan(2).expandX().pad(0, 5, 20, 0).row();
		add(restartButton).size(100, 32);
		add(quitButton).size(100, 32);
		
		restartButton.addListener(new RestartListener(this));
		quitButton.addListener(new QuitListener(this));
	}
	
	public void setStage(String name, int stageIndex) {
		this.stageName = name;
		this.stageIndex = stageIndex;
		
		// Both lines come from localized format strings with the stage name substituted.
		nameLabel.setText(String.format(Localization.get("restart_w_stagename"), name));
		descriptionLabel.setText(String.format(Localization.get("progress_after1"), name) + "\n" + Localization.get("progress_after2"));
	}
}
