/*
 * A 320 by 300 store panel, centred horizontally, that slides up from below the screen and holds
 * five tab buttons over one scroll pane. Each tab's click listener swaps the scroll pane's widget
 * to one of five lists owned here, and the tabs share a ButtonGroup so one shows as checked.
 * update forwards to every list, while show, hide and showStore drive the slide.
 */
package com.elverix.onelifequest.popups;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.Viewport;

public class StorePanel extends Table implements Updatable {

    /**
     * Package-visible so the tab listeners can compare and swap the scroll pane's content.
     */
    BowsList bowsList;
    CrystalItemList artifactsList;
    UpgradesList upgradesList;
    AmuletsList amuletsList;
    ShopPanel bonesList;
    ScrollPane scrollPane;

    private Button bowsTab;
    private Button amuletsTab;
    private Button artifactsTab;
    private Button upgradesTab;
    private Button bonesTab;

    private float panelWidth;
    private float panelHeight;
    private float panelX;
    private float panelY;

    public StorePanel(HudManager ui, Viewport viewport) {
        setBackground(ui.getSkin().getDrawable("storeBackground"));
        panelWidth = 320f;
        panelHeight = 300f;

        // Centres the panel, e.g. a world width of 480 gives x = 240 - 160 = 80.
        panelX = viewport.getWorldWidth() / 2 - panelWidth / 2;
        panelY = 0;
        // Starts with its top edge at the bottom of the screen (y = -300 while panelY is 0),
        // off-screen until show runs.
        setBounds(panelX, -panelHeight - panelY, panelWidth, panelHeight);
        // A Table only lets its children take touches by default; enabling it lets touches on the
        // panel's empty areas hit the panel, where PanelTouchListener takes them.
        setTouchable(Touchable.enabled);
        addListener(new PanelTouchListener(this));

        bonesList = new ShopPanel(ui);
        bowsList = new BowsList(ui);
        artifactsList = new CrystalItemList(ui);
        upgradesList = new UpgradesList(ui);
        amuletsList = new AmuletsList(ui);

        // The upgrades list is the first content, matching the upgrades tab checked just below.
        scrollPane = new ScrollPane(upgradesList, ui.getSkin(), "scrollStyle");

        upgradesTab = new Button(ui.getSkin(), "upgradesSectionButtonStyle");
        upgradesTab.setChecked(true);
        bowsTab = new Button(ui.getSkin(), "bowsSectionButtonStyle");
        artifactsTab = new Button(ui.getSkin(), "artifactsSectionButtonStyle");
        bonesTab = new Button(ui.getSkin(), "bonesSectionButtonStyle");
        amuletsTab = new Button(ui.getSkin(), "amuletsSectionButtonStyle");

        upgradesTab.addListener(new UpgradesTabListener(this));
        bowsTab.addListener(new BowsTabListener(this));
        bonesTab.addListener(new BonesTabListener(this));
        artifactsTab.addListener(new ArtifactsTabListener(this));
        amuletsTab.addListener(new AmuletsTabListener(this));

        // The group only keeps the tabs' checked states exclusive; the order they are added here
        // does not affect the layout order set by the add calls below.
        ButtonGroup<Button> sectionGroup = new ButtonGroup<>();
        sectionGroup.add(bonesTab);
        sectionGroup.add(upgradesTab);
        sectionGroup.add(bowsTab);
        sectionGroup.add(artifactsTab);
        sectionGroup.add(amuletsTab);

        add(upgradesTab).size(48, 48);
        add(bowsTab).size(48, 48);
        add(amuletsTab).size(48, 48);
        add(artifactsTab).size(48, 48);
        add(bonesTab).size(48, 48).row();
        // colspan 5 spans all five tab columns; 300 wide plus 10 padding on each side fills the
        // 320-wide panel.
        add(scrollPane).pad(10f).colspan(5).width(300f).row();
        top();
    }

    @Override
    public void update() {
        upgradesList.update();
        bowsList.update();
        artifactsList.update();
        amuletsList.update();
        bonesList.update();
    }

    public void hide() {
        // Slides back below the screen over 0.5 seconds with an accelerating curve, then
        // StorePanelHider makes the panel invisible once the move ends.
        this.addAction(Actions.sequence(
            Actions.moveTo(panelX, -panelHeight - panelY, 0.5f, Interpolation.pow2In),
            Actions.run(new StorePanelHider(this))
        ));
    }

    public void show() {
        // Made visible before moving so the slide-up is seen.
        setVisible(true);
        this.addAction(Actions.moveTo(panelX, panelY, 0.5f, Interpolation.pow2Out));
    }

    public ScrollPane getScrollPane() {
        return scrollPane;
    }

    /**
     * Opens the store on the upgrades list. Checking the tab only fires a change, which the tab's
     * click listener ignores, so the scroll pane widget is set here too.
     */
    public void showStore() {
        upgradesTab.setChecked(true);
        scrollPane.setWidget(upgradesList);
        show();
    }
}
