/*
 * A full-viewport overlay announcing a stage, with a title, a divider, optional stage and section
 * lines and an optional unlocked-artifact reward. Callers set its texts, reward, delay, listener
 * and pendingHide, then call play, which fades it in, holds for the delay, runs StageBannerHider,
 * then fades out and hides. The hider reads the listener and pendingHide fields, so they must be
 * set before the hold ends.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.elverix.onelifequest.Assets;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.Localization;
import com.elverix.onelifequest.entity.Artifact;

public class StageBanner extends Table {

    private Label nameLabel;
    private Label stageLabel;
    private Label sectionLabel;
    private Image divider;
    private Table rewardTable;

    private Label unlockedLabel;
    private Label rewardLabel;

    private float delay;

    BannerListener listener;
    boolean pendingHide;

    public StageBanner(HudManager ui) {
        Skin skin = ui.getSkin();
        setBackground(skin.getDrawable("stageTransitionBackground"));
        setBounds(0, 0, OneLifeQuest.viewport.getWorldWidth(), OneLifeQuest.viewport.getWorldHeight());
        setVisible(false);
        // Alpha 0 so the first fadeIn starts from fully transparent.
        setColor(1, 1, 1, 0);

        nameLabel = new Label("", skin.get("stageNameStyle", LabelStyle.class));
        nameLabel.setColor(Color.BLACK);
        stageLabel = new Label("", skin.get("itemNameStyle", LabelStyle.class));
        stageLabel.setColor(Color.BLACK);
        sectionLabel = new Label("", skin.get("itemNameStyle", LabelStyle.class));
        sectionLabel.setColor(Color.BLACK);
        divider = new Image(Assets.whiteRectPatch);
        divider.setColor(Color.BLACK);

        // Refilled by setReward and left empty when there is no reward.
        rewardTable = new Table();

        // unlockedLabel and rewardLabel are reused across setReward calls and moved into the
        // cleared table each time.
        unlockedLabel = new Label(Localization.get("unlocked"), skin.get("stageNameStyle", LabelStyle.class));
        unlockedLabel.setColor(Color.BLACK);
        rewardLabel = new Label("", skin.get("itemNameStyle", LabelStyle.class));
        rewardLabel.setColor(Color.BLACK);

        // An empty 60-unit row pushes the content down from the top edge.
        add().height(60f).row();
        add(nameLabel).expandX().row();
        add(divider).width(250).height(4).row();
        add(stageLabel).expandX().row();
        add(sectionLabel).expandX().row();
        add(rewardTable).expandX().padTop(40f);
        top();
    }

    public void play() {
        // The hider runs before fadeOut, so the listener fires while the banner is still fully
        // visible.
        this.addAction(Actions.sequence(Actions.show(),
            Actions.fadeIn(0.15f),
            Actions.delay(delay),
            Actions.run(new StageBannerHider(this)),
            Actions.fadeOut(0.15f),
            Actions.hide()
        ));
    }

    public void setDelay(float delay) {
        this.delay = delay;
    }

    public void setStageNumber(int stageNumber) {
        // A negative number blanks the line: -1 shows nothing, while 3 shows the localized stage
        // word followed by 3.
        if (stageNumber < 0) {
            stageLabel.setText("");
        } else {
            stageLabel.setText(Localization.get("stage") + " " + stageNumber);
        }
    }

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }

    public void setReward(Artifact artifact) {
        // A null reward only clears the table, leaving the reward area empty.
        if (artifact == null) {
            rewardTable.clear();
        } else {
            rewardLabel.setText(artifact.name);
            // Clearing first keeps repeated calls from stacking copies; a fresh Image is made on
            // each call.
            rewardTable.clear();
            rewardTable.add(unlockedLabel).row();
            rewardTable.add(new Image(artifact.getTexture())).size(48).row();
            rewardTable.add(rewardLabel);
        }
    }

    @Override
    public void setName(String s) { nameLabel.setText(s); }

    /**
     * Read by StageBannerHider, which clears it only when ads are allowed.
     */
    public void setPendingHide(boolean b) { this.pendingHide = b; }

    /**
     * Works like setStageNumber: a negative value blanks the section line.
     */
    public void setSectionNumber(int i) {
        if (i < 0) {
            sectionLabel.setText("");
        } else {
            sectionLabel.setText(Localization.get("section") + " " + i);
        }
    }

}
