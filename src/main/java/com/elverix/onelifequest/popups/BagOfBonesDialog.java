/*
 * Builds the centred panel that offers a chest's gold and crystals for watching a rewarded video.
 * setReward must run before the panel is used, because both button listeners and the polling task
 * read pendingReward directly. Watching starts a BagCountdownTask through startCountdown, and
 * hide() both conceals the panel and cancels that task.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Timer;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.Localization;
import com.elverix.onelifequest.board.Chest;

import java.text.NumberFormat;

public class BagOfBonesDialog extends Table {
    /**
     * Set only by setReward and null until then; the listeners call reset, finish and isRunning on
     * it without a null check.
     */
    Chest pendingReward;
    /**
     * Holds only the most recently scheduled poll, which is the one hide() cancels.
     */
    private Timer.Task countdownTask;
    Button watchButton;
    Button declineButton;
    private Label goldLabel;
    private Label crystalLabel;

    public BagOfBonesDialog(HudManager parent) {
        Skin skin = parent.getSkin();

        setBackground(skin.getDrawable("dialogBackground"));

        final float SIZE_X = 300;
        final float SIZE_Y = 180;

        // Centres the panel in world units; for example, an 800 by 480 world gives x = 400 - 150 =
        // 250 and y = 240 - 90 = 150.
        setBounds(OneLifeQuest.viewport.getWorldWidth() / 2f - SIZE_X / 2f,
                OneLifeQuest.viewport.getWorldHeight() / 2f - SIZE_Y / 2f,
                SIZE_X,
                SIZE_Y);

        // Makes the panel a hit target, so touches inside its bounds stop at it instead of
        // reaching actors behind it.
        setTouchable(Touchable.enabled);
        addListener(new BagOfBonesTouchBlocker(this));

        Label label = new Label(Localization.get("bag_of_bones"), skin, "stageNameStyle");
        watchButton = new Button(skin.get("greenBigButtonStyle", Button.ButtonStyle.class));
        declineButton = new Button(skin.get("redBigButtonStyle", Button.ButtonStyle.class));
        watchButton.add(new Label(Localization.get("watch_video"), skin, "descriptionStyle"));
        declineButton.add(new Label(Localization.get("decline"), skin, "descriptionStyle"));


        goldLabel = new Label("", skin, "itemNameStyle");
        crystalLabel = new Label("", skin, "itemNameStyle");

        Table rewardInfo = new Table();
        rewardInfo.add(new Image(skin.getDrawable("goldBoneIcon"))).size(32);
        rewardInfo.add(goldLabel).minWidth(50).left().expandX();
        rewardInfo.add(new Image(skin.getDrawable("crystalBoneIcon"))).size(32);
        rewardInfo.add(crystalLabel).minWidth(50).left().expandX();

        add(label).colspan(2).expandX().pad(10f, 0, 20, 0).row();
        add(rewardInfo).colspan(2).expandX().padBottom(20).row();
        add(watchButton).size(100, 32);
        add(declineButton).size(100, 32);
        top();

        watchButton.addListener(new BagWatchVideoListener(this));
        declineButton.addListener(new BagDeclineListener(this));

        // The panel starts hidden; countdownTask is still null here, which the null check in
        // hide() allows.
        hide();
    }

    final void startCountdown() {
        countdownTask = new BagCountdownTask(this);
        // Runs first after 0.2 seconds and then every 0.2 seconds until cancelled.
        Timer.schedule(countdownTask, 0.2f, 0.2f);
    }

    public void show() {
        setVisible(true);
    }

    /**
     * Shows the chest's gold and crystals, the two amounts BagCountdownTask pays out.
     */
    public void setReward(Chest reward) {
        pendingReward = reward;
        // NumberFormat applies the default locale's grouping, so 12500 shows as 12,500 in an
        // English locale.
        goldLabel.setText(NumberFormat.getInstance().format(reward.getGold().getValue()));
        crystalLabel.setText(NumberFormat.getInstance().format(reward.getCrystals().getValue()));
    }

    public void hide() {
        setVisible(false);
        if (countdownTask != null)
            countdownTask.cancel();
    }




}
