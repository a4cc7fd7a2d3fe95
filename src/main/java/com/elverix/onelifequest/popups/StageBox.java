/*
 * Draws one stage card on the map: the stage name, a map image and a status line, on a fixed
 * 250x200 stage-box background. setProgress() switches the status text between a count out of 40
 * and the locked text. setLocked() greys the card and its image out, or restores white.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.elverix.onelifequest.data.Localization;

public class StageBox extends Table {
	private Image image;
	private Label statusLabel;
	public final String name;
	public final int stageNumber;
	private boolean locked;
	
	public StageBox (String name, int stageNumber, Skin skin, TextureRegion mapImage){
		this.name = name;
		this.stageNumber = stageNumber;
		
		Drawable background = skin.getDrawable("stageBox");
		// These minimums stop the background drawable from laying the table out smaller than
		// 250x200.
		background.setMinWidth(250);
		background.setMinHeight(200);
		
		this.setBackground(background);		
		
		this.image = new Image(mapImage);
		Label nameLabel = new Label(name, skin.get("itemNameStyle", Label.LabelStyle.class));
		this.statusLabel = new Label(Localization.get("locked"), skin.get("progressLabelStyle", LabelStyle.class));
		
		add(nameLabel).padTop(7).padBottom(1).expandX().row();
		add(image).size(200, 64).padRight(2).row();
		add(statusLabel).padTop(3).expandX();
		
		// Padding is given as top, left, bottom, right, so the left and right insets differ by 2
		// units.
		pad(20, 19, 20, 21);
		
		setSize(250, 200);
		// Marks the layout dirty so the new size and padding are applied on the next layout pass.
		invalidate();
	}
	
	/**
	 * A progress of 0 or more shows the progress text followed by the value out of 40, e.g. 12
	 * gives ": 12/40" after the localized word. Any negative value shows the locked text.
	 */
	public void setProgress(int progress){
		if(progress >= 0){
			statusLabel.setText(Localization.get("progress") + ": " + progress + "/"+ 40);
		} else {
			statusLabel.setText(Localization.get("locked"));
		}
	}
	
	/**
	 * Only records and shows the locked state; setProgress() sets the label text separately.
	 */
	public void setLocked(boolean isLocked){
		locked = isLocked;
		if(isLocked){
			this.setColor(Color.DARK_GRAY);
			// A Table's color tints its own background and passes only alpha to its children, so
			// the image is tinted separately.
			image.setColor(Color.DARK_GRAY);
		} else {
			this.setColor(Color.WHITE);
			image.setColor(Color.WHITE);
		}
	}
	
	public boolean isLocked(){
		return locked;
	}
}
