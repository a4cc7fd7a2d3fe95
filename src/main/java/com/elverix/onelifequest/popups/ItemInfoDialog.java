/*
 * Builds a centred details panel for one bow type, visible from the start, showing its name,
 * texture and combo damage factor. It also shows two lists of element multipliers, one for values
 * above 1 and one for values below 1. Each multiplier entry becomes one icon-and-text row, and
 * show and hide only toggle visibility.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.IntFloatMap;
import com.elverix.onelifequest.OneLifeQuest;
import com.elverix.onelifequest.data.Localization;
import com.elverix.onelifequest.entity.BowType;

import java.text.DecimalFormat;

public class ItemInfoDialog extends Table {

    public ItemInfoDialog(HudManager parent, BowType type) {
        Skin skin = parent.getSkin();

        setBackground(skin.getDrawable("dialogBackground"));
        // Together with the empty-click listener, this makes the panel a hit target, so touches
        // inside it do not reach actors behind it.
        setTouchable(Touchable.enabled);

        addListener(new ItemInfoTouchBlocker(this));

        final float SIZE_X = 250;
        final float SIZE_Y = 400;

        // Centres a 250 by 400 panel; for example, an 800 by 480 world gives x = 275 and y = 40.
        setBounds(OneLifeQuest.viewport.getWorldWidth() / 2f - SIZE_X / 2f,
                OneLifeQuest.viewport.getWorldHeight() / 2f - SIZE_Y / 2f,
                SIZE_X,
                SIZE_Y);

        // Formats with up to two decimals and no trailing zeros: 1.5 gives 1.5, 2.0 gives 2 and
        // 1.333 gives 1.33.
        DecimalFormat df = new DecimalFormat("#.##");

        Label itemName = new Label(type.assetName, skin, "itemNameStyle");
        // The trailing empty string adds nothing to the text.
        Label description = new Label(Localization.get("combo_shots") + ": " + Localization.get("damage") + " x" + df.format(type.comboFactor) + "", skin, "descriptionStyle");
        Label strongAgainst = new Label(Localization.get("efficient_against"), skin, "descriptionStyle");
        Label weakAgainst = new Label(Localization.get("inefficient_against"), skin, "descriptionStyle");

        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.up = skin.getDrawable("closeIcon");
        Button close = new Button(buttonStyle);
        close.addListener(new ItemInfoCloseListener(this));

        VerticalGroup strongEntries = new VerticalGroup();
        strongEntries.space(4f);
        strongEntries.align(Align.left);

        VerticalGroup weakEntries = new VerticalGroup();
        weakEntries.space(4f);
        weakEntries.align(Align.left);

        // The code does no sorting, so rows appear in the map's iteration order.
        for (IntFloatMap.Entry entry : type.multipliers.entries()) {
            int key = entry.key;
            float value = entry.value;

            // key is a bit set of element flags; the highest set flag decides icon and text
            Label label = null;
            Image icon = null;
            // Every bit is checked, so for key 10 (bits 2 and 8) the earth row is built and then
            // replaced by fire. If no listed bit is set, icon and label stay null when the row is
            // added.
            if ((key & 1) == 1) {
                icon = new Image(skin.getDrawable("natureNormalIcon"));
                label = new Label(Localization.get("normal") + " (" + Localization.get("damage") + " x" + df.format(value) + ")", skin, "descriptionStyle");
            }
            if ((key & 2) == 2) {
                icon = new Image(skin.getDrawable("natureEarthIcon"));
                label = new Label(Localization.get("earth") + " (" + Localization.get("damage") + " x" + df.format(value) + ")", skin, "descriptionStyle");
            }
            if ((key & 4) == 4) {
                icon = new Image(skin.getDrawable("natureWaterIcon"));
                label = new Label(Localization.get("water") + " (" + Localization.get("damage") + " x" + df.format(value) + ")", skin, "descriptionStyle");
            }
            if ((key & 8) == 8) {
                icon = new Image(skin.getDrawable("natureFireIcon"));
                label = new Label(Localization.get("fire") + " (" + Localization.get("damage") + " x" + df.format(value) + ")", skin, "descriptionStyle");
            }
            if ((key & 16) == 16) {
                icon = new Image(skin.getDrawable("natureElectricIcon"));
                label = new Label(Localization.get("electric") + " (" + Localization.get("damage") + " x" + df.format(value) + ")", skin, "descriptionStyle");
            }
            if ((key & 32) == 32) {
                icon = new Image(skin.getDrawable("natureSpiritIcon"));
                label = new Label(Localization.get("spirit") + " (" + Localization.get("damage") + " x" + df.format(value) + ")", skin, "descriptionStyle");
            }
            if ((key & 64) == 64) {
                icon = new Image(skin.getDrawable("natureLegendaryIcon"));
                label = new Label(Localization.get("legendary") + " (" + Localization.get("damage") + " x" + df.format(value) + ")", skin, "descriptionStyle");
            }

            Table container = new Table();
            container.add(icon).size(14).left();
            container.add(label).left().expandX().padLeft(5);

            // A multiplier of exactly 1 builds a row that is added to neither list.
            if (value > 1f) {
                strongEntries.addActor(container);
            } else if (value < 1f) {
                weakEntries.addActor(container);
            }
        }

        Image image = new Image(type.getTexture());

        // The layout has two columns: the close button and the later text rows span both, while
        // the texture and name share one row.
        add(close).size(32).right().colspan(2).row();
        add(image).size(48).left().padLeft(10);
        add(itemName).left().expandX().padLeft(10).row();
        add(description).left().expandX().pad(10).colspan(2).row();
        add(strongAgainst).left().expandX().pad(10).colspan(2).row();
        add(strongEntries).left().padLeft(20).colspan(2).row();

        add(weakAgainst).left().expandX().pad(10).colspan(2).row();
        add(weakEntries).left().padLeft(20).colspan(2);
        // Keeps the content at the top of the fixed 400-unit height instead of centring it.
        align(Align.top);
    }

    public void show() {
        setVisible(true);
    }

    /**
     * Only visibility changes; the panel keeps its content and can be shown again.
     */
    public void hide() {
        setVisible(false);
    }
}
