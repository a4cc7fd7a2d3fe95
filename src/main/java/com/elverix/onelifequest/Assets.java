/*
 * Holds the game's loaded resources in public static fields that other code reads directly.
 * assetManager is assigned elsewhere, and every other field is set only by load(). Before load()
 * runs, the manager must have finished loading the music, the two sounds and the packed atlas.
 * load() fetches those with get(), cuts the atlas into regions, nine-patches and particle pools,
 * and builds seven fonts from two TrueType files. dispose() frees the manager and the generated
 * fonts, after which none of these resources may be drawn.
 */
package com.elverix.onelifequest;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

public class Assets {

    /**
     * get() on this manager throws if an asset was never queued or has not finished loading, so
     * loading must be complete before load() is called.
     */
    static public AssetManager assetManager;

    /**
     * The atlas is owned by assetManager, not by this class. Every region and nine-patch cut from
     * it points into its textures, so they become invalid once the manager is disposed.
     */
    static public TextureAtlas atlas;

    public static TextureRegion backgroundRegion;

    public static TextureRegion pauseButton;
    public static TextureRegion closeButton;
    public static TextureRegion homeButton;
    public static TextureRegion shareButton;
    public static TextureRegion shareBonesButton;
    public static TextureRegion musicOnButton, musicOffButton;
    public static TextureRegion soundOnButton, soundOffButton;
    public static TextureRegion resumeButton;
    public static TextureRegion mapPopup;
    public static TextureRegion sectionCircle;

    static public NinePatch outlinePatch;
    static public NinePatch transparentPatch;



    /**
     * Font generation and particle loading create textures, so this must run on the thread that
     * owns the GL context.
     */
    public static void load() {
        bgMusic = assetManager.get("audio/music.mp3", Music.class);
        // Looping is set once here, so every later play() of the track repeats until it is
        // stopped.
        bgMusic.setLooping(true);
        playerAttackSound = assetManager.get("audio/player_attack.mp3", Sound.class);
        enemyAttackSound = assetManager.get("audio/enemy_attack.mp3", Sound.class);

        // A single reusable layout: each setText on it overwrites the previous measurement, so
        // read its width and height before measuring other text.
        glyphLayout = new GlyphLayout();

        // This turns off libGDX's exception for setting a uniform that a shader does not declare.
        // It is a global flag, so it applies to every ShaderProgram in the app.
        ShaderProgram.pedantic = false;

        atlas = assetManager.get("data/assets-pack.atlas", TextureAtlas.class);

        // findRegion returns null for a name missing from the atlas, so a misspelt path here only
        // fails later, when the region is drawn.
        backgroundRegion = atlas.findRegion("homescreen/background");
        logoRegion = atlas.findRegion("homescreen/logo");
        stageBoxRegion = atlas.findRegion("homescreen/stage_box");

        goldBone = atlas.findRegion("gold_bone");
        crystalBone = atlas.findRegion("crystal_bone");
        square = atlas.findRegion("square");
        triangle = atlas.findRegion("triangle");
        heart = atlas.findRegion("heart");
        rhombus = atlas.findRegion("rhombus");

        hexagon = atlas.findRegion("hexagon");
        circle = atlas.findRegion("circle");

        chest = atlas.findRegion("chest");

        divineArrow = atlas.findRegion("arrow_divine");
        fireArrow = atlas.findRegion("arrow_fire");
        ironArrow = atlas.findRegion("arrow_iron");
        lightningArrow = atlas.findRegion("arrow_lightning");
        spiritArrow = atlas.findRegion("arrow_spirit");
        treeArrow = atlas.findRegion("arrow_tree");
        waterArrow = atlas.findRegion("arrow_water");

        handTouchRegion = atlas.findRegion("hand_touch");
        handRegion = atlas.findRegion("hand");

        blockedCell = atlas.findRegion("blocked_cell");

        pauseButton = atlas.findRegion("ui/pause");
        closeButton = atlas.findRegion("ui/close");
        homeButton = atlas.findRegion("ui/home");
        shareButton = atlas.findRegion("ui/share");
        shareBonesButton = atlas.findRegion("ui/share_bones");
        musicOnButton = atlas.findRegion("ui/music_on");
        musicOffButton = atlas.findRegion("ui/music_off");
        soundOnButton = atlas.findRegion("ui/sound_on");
        soundOffButton = atlas.findRegion("ui/sound_off");
        resumeButton = atlas.findRegion("ui/resume");

        bonesButtonDown = atlas.findRegion("ui/button_bones_down");
        bonesButtonUp = atlas.findRegion("ui/button_bones_up");
        artifactsButtonUp = atlas.findRegion("ui/button_artifacts_up");
        artifactsButtonDown = atlas.findRegion("ui/button_artifacts_down");
        bowsButtonDown = atlas.findRegion("ui/button_bows_down");
        bowsButtonUp = atlas.findRegion("ui/button_bows_up");
        upgradesButtonDown = atlas.findRegion("ui/button_upgrades_down");
        upgradesButtonUp = atlas.findRegion("ui/button_upgrades_up");
        amuletsButtonDown = atlas.findRegion("ui/button_amulets_down");
        amuletsButtonUp = atlas.findRegion("ui/button_amulets_up");

        mapPopup = atlas.findRegion("ui/map_popup");
        sectionCircle = atlas.findRegion("ui/section_circle");

        boardBackground = atlas.createPatch("board_background");

        outlinePatch = atlas.createPatch("outline");
        transparentPatch = atlas.createPatch("transparent");
        storeBackgroundPatch = atlas.createPatch("ui/store_background");
        scrollBackgroundPatch = atlas.createPatch("ui/scroll_background");
        scrollVerticalPatch = atlas.createPatch("ui/scroll_vertical");
        storeItemBackgroundPatch = atlas.createPatch("ui/store_item_background");

        blueButtonUp = atlas.findRegion("ui/button_blue_up");
        blueButtonDisabled = atlas.findRegion("ui/button_blue_disabled");
        greenButtonUp = atlas.findRegion("ui/button_green_up");
        greenButtonDisabled = atlas.findRegion("ui/button_green_disabled");
        greenBigButtonUp = atlas.findRegion("ui/button_green_big_up");
        greenBigButtonDisabled = atlas.findRegion("ui/button_green_big_disabled");
        redButtonUp = atlas.findRegion("ui/button_red_up");
        redButtonDisabled = atlas.findRegion("ui/button_red_disabled");
        redBigButtonUp = atlas.findRegion("ui/button_red_big_up");
        redBigButtonDisabled = atlas.findRegion("ui/button_red_big_disabled");

        healthBarPatch = atlas.createPatch("ui/health_bar");
        healthFramePatch = atlas.createPatch("ui/health_frame");
        whiteRectPatch = atlas.createPatch("ui/white_rect");
        dialogBackgroundPatch = atlas.createPatch("ui/dialog_background");

        bagClosedIcon = atlas.findRegion("ui/bag_closed");
        bagOpenIcon = atlas.findRegion("ui/bag_open");
        damageIcon = atlas.findRegion("ui/icon_damage");
        healthIcon = atlas.findRegion("ui/icon_health");
        maxHealthIcon = atlas.findRegion("ui/icon_maxhealth");

        hammerIcon = atlas.findRegion("ui/icon_hammer");
        anvilIcon = atlas.findRegion("ui/icon_anvil");
        spearIcon = atlas.findRegion("ui/icon_spear");
        axeIcon = atlas.findRegion("ui/icon_axe");
        daggerIcon = atlas.findRegion("ui/icon_dagger");
        coffinIcon = atlas.findRegion("ui/icon_coffin");
        amuletHealthIcon = atlas.findRegion("ui/icon_amulet_health");
        amuletAttackIcon = atlas.findRegion("ui/icon_amulet_attack");
        amuletDefenseIcon = atlas.findRegion("ui/icon_amulet_defense");
        amuletInvincibleIcon = atlas.findRegion("ui/icon_amulet_invincible");
        bombIcon = atlas.findRegion("ui/icon_bomb");

        normalIcon = atlas.findRegion("ui/icon_normal");
        earthIcon = atlas.findRegion("ui/icon_earth");
        waterIcon = atlas.findRegion("ui/icon_water");
        fireIcon = atlas.findRegion("ui/icon_fire");
        electricIcon = atlas.findRegion("ui/icon_electric");
        spiritIcon = atlas.findRegion("ui/icon_spirit");
        legendaryIcon = atlas.findRegion("ui/icon_legendary");

        powerupIconBackground = atlas.findRegion("ui/powerup_icon_background");

        // findRegions returns every region with this name, sorted by index, as an Array. It is
        // empty rather than null when nothing matches.
        goldIcons = atlas.findRegions("ui/icon_gold");
        crystalIcons = atlas.findRegions("ui/icon_crystal");

        bowDivineIcon = atlas.findRegion("ui/icon_bow_divine");
        bowFireIcon = atlas.findRegion("ui/icon_bow_fire");
        bowIronIcon = atlas.findRegion("ui/icon_bow_iron");
        bowLightningIcon = atlas.findRegion("ui/icon_bow_lightning");
        bowSpiritIcon = atlas.findRegion("ui/icon_bow_spirit");
        bowTreeIcon = atlas.findRegion("ui/icon_bow_tree");
        bowWaterIcon = atlas.findRegion("ui/icon_bow_water");

        // One parameter object is reused for all seven fonts, so any field set for one font
        // carries over to the next unless it is reset. The Linear filters stay in force for all of
        // them.
        FreeTypeFontGenerator.FreeTypeFontParameter params = new FreeTypeFontGenerator.FreeTypeFontParameter();
        params.magFilter = Texture.TextureFilter.Linear;
        params.minFilter = Texture.TextureFilter.Linear;

        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Dimbo-Regular.ttf"));
        // Glyphs are rasterised at the design size divided by scale. With scale 0.5 the small font
        // is generated at round(12 / 0.5) = 24 px; with scale 1.5 it is generated at round(8.0) =
        // 8 px.
        params.size = MathUtils.round(12 / OneLifeQuest.scale);
        smallFont = generator.generateFont(params);
        params.size = MathUtils.round(16 / OneLifeQuest.scale);
        mediumFont = generator.generateFont(params);
        params.size = MathUtils.round(24 / OneLifeQuest.scale);
        // The border set here applies to the large bordered font and stays set for the small
        // bordered one. Scale 0.5 gives round(2) = 2 px and scale 1.5 gives round(0.67) = 1 px.
        params.borderWidth = MathUtils.round(1 / OneLifeQuest.scale);
        largeBorderedFont = generator.generateFont(params);
        params.size = MathUtils.round(12 / OneLifeQuest.scale);
        params.borderWidth = MathUtils.round(1 / OneLifeQuest.scale);
        smallBorderedFont = generator.generateFont(params);
        // Clearing the border here is what keeps the three Russo fonts unbordered, because they
        // reuse the same params.
        params.borderWidth = 0;
        // The generator is no longer needed once the fonts exist. The fonts keep their own
        // textures, which is why dispose() frees them separately.
        generator.dispose();

        FreeTypeFontGenerator russoGenerator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/RussoOne-Regular.ttf"));
        params.size = MathUtils.round(12 / OneLifeQuest.scale);
        russoSmallFont = russoGenerator.generateFont(params);
        params.size = MathUtils.round(16 / OneLifeQuest.scale);
        russoMediumFont = russoGenerator.generateFont(params);
        params.size = MathUtils.round(24 / OneLifeQuest.scale);
        russoLargeFont = russoGenerator.generateFont(params);
        russoGenerator.dispose();

        // This applies only when scale is below 1, where the fonts were generated larger than
        // their design size. scale() adds its amount to the font's current scale of 1, so with
        // scale 0.5 the result is 1 + -(1 - 0.5) = 0.5, and a font generated at 24 px draws at 12
        // px. For scale 1 or more nothing is rescaled, and the smaller generated sizes are used as
        // they are.
        if (OneLifeQuest.scale < 1) {
            smallFont.getData().scale(-(1 - OneLifeQuest.scale));
            mediumFont.getData().scale(-(1 - OneLifeQuest.scale));
            largeBorderedFont.getData().scale(-(1 - OneLifeQuest.scale));
            smallBorderedFont.getData().scale(-(1 - OneLifeQuest.scale));
            russoSmallFont.getData().scale(-(1 - OneLifeQuest.scale));
            russoMediumFont.getData().scale(-(1 - OneLifeQuest.scale));
            russoLargeFont.getData().scale(-(1 - OneLifeQuest.scale));
        }


        // The template is loaded once, with its images taken from the atlas. The pool has initial
        // capacity 1 and keeps at most 2 freed effects: obtain() copies the template when the pool
        // is empty, and effects freed beyond the limit of two are discarded.
        ParticleEffect goldParticle = new ParticleEffect();
        goldParticle.load(Gdx.files.internal("data/gold_enemy_particle.p"), atlas);
        goldParticlePool = new ParticleEffectPool(goldParticle, 1, 2);

        ParticleEffect crystalParticle = new ParticleEffect();
        crystalParticle.load(Gdx.files.internal("data/crystal_enemy_particle.p"), atlas);
        crystalParticlePool = new ParticleEffectPool(crystalParticle, 1, 2);

        ParticleEffect tileExplodeParticle = new ParticleEffect();
        tileExplodeParticle.load(Gdx.files.internal("data/tile_explode_particle.p"), atlas);
        tileExplodeParticlePool = new ParticleEffectPool(tileExplodeParticle, 1, 2);

    }

    /**
     * These fonts come from the FreeType generators, not from assetManager, so disposing the
     * manager does not release them.
     */
    public static BitmapFont smallFont;
    public static BitmapFont smallBorderedFont;
    public static BitmapFont mediumFont;
    public static BitmapFont largeBorderedFont;


    public static BitmapFont russoSmallFont, russoMediumFont, russoLargeFont;

   static public NinePatch boardBackground;

    static public NinePatch scrollBackgroundPatch;
    static public NinePatch scrollVerticalPatch;

    static public NinePatch storeBackgroundPatch;
    static public NinePatch storeItemBackgroundPatch;
    static public NinePatch healthBarPatch;
    static public NinePatch healthFramePatch;
    static public NinePatch whiteRectPatch;
    static public NinePatch dialogBackgroundPatch;

    public static TextureRegion blueButtonUp;
    public static TextureRegion blueButtonDisabled;
    public static TextureRegion greenButtonUp;
    public static TextureRegion greenButtonDisabled;
    public static TextureRegion greenBigButtonUp;
    public static TextureRegion greenBigButtonDisabled;
    public static TextureRegion redButtonUp;
    public static TextureRegion redButtonDisabled;
    public static TextureRegion redBigButtonUp;
    public static TextureRegion redBigButtonDisabled;

    public static TextureRegion bagClosedIcon, bagOpenIcon;
    public static TextureRegion damageIcon;
    public static TextureRegion healthIcon;
    public static TextureRegion maxHealthIcon;

    public static TextureRegion hammerIcon, anvilIcon, spearIcon, axeIcon, daggerIcon, coffinIcon, amuletHealthIcon, amuletAttackIcon, amuletDefenseIcon, amuletInvincibleIcon, bombIcon;
    public static TextureRegion normalIcon;
    public static TextureRegion earthIcon;
    public static TextureRegion waterIcon;
    public static TextureRegion fireIcon;
    public static TextureRegion electricIcon;
    public static TextureRegion spiritIcon;
    public static TextureRegion legendaryIcon;

    public static TextureRegion bowDivineIcon, bowFireIcon, bowIronIcon, bowLightningIcon, bowSpiritIcon, bowTreeIcon, bowWaterIcon;

    public static TextureRegion powerupIconBackground;
    public static Array<TextureAtlas.AtlasRegion> goldIcons;
    public static Array<TextureAtlas.AtlasRegion> crystalIcons;

    static public ParticleEffectPool goldParticlePool, crystalParticlePool;
    static public ParticleEffectPool tileExplodeParticlePool;

    static public Music bgMusic;
    static public Sound playerAttackSound;
    static public Sound enemyAttackSound;

    static public GlyphLayout glyphLayout;

    static public TextureRegion stageBoxRegion;
    static public TextureRegion logoRegion;

    static public TextureRegion goldBone;
    static public TextureRegion crystalBone;
    static public TextureRegion square;
    static public TextureRegion triangle;
    static public TextureRegion heart;
    static public TextureRegion rhombus;

    static public TextureRegion hexagon;
    static public TextureRegion circle;

    static public TextureRegion chest;

    static public TextureRegion divineArrow;
    static public TextureRegion fireArrow;
    static public TextureRegion ironArrow;
    static public TextureRegion lightningArrow;
    static public TextureRegion spiritArrow;
    static public TextureRegion treeArrow;
    static public TextureRegion waterArrow;

    public static TextureRegion handRegion;
    public static TextureRegion handTouchRegion;

    public static TextureRegion blockedCell;

    public static TextureRegion bonesButtonDown, bonesButtonUp, artifactsButtonUp, artifactsButtonDown;
    public static TextureRegion bowsButtonDown, bowsButtonUp, amuletsButtonDown, amuletsButtonUp;
    public static TextureRegion upgradesButtonDown, upgradesButtonUp;

    /**
     * The AssetManager frees what it loaded: the atlas, music and sounds. The fonts made by the
     * generators are not managed by it, so they are disposed here.
     */
    static public void dispose() {
        assetManager.dispose();
        // The fonts are null until load() has run, so calling dispose() earlier throws a
        // NullPointerException here.
        smallFont.dispose();
        mediumFont.dispose();
        largeBorderedFont.dispose();
        smallBorderedFont.dispose();
        russoSmallFont.dispose();
        russoMediumFont.dispose();
        russoLargeFont.dispose();
    }
}
