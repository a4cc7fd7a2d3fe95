package com.elverix.onelifequest.entity;

import com.a.a.A;
import com.a.a.B;
import com.a.a.D;
import com.a.a.E;
import com.a.a.F;
import com.a.a.o;
import com.a.a.q;
import com.a.a.s;
import com.a.a.u;
import com.a.a.w;
import com.a.a.a.b;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.elverix.onelifequest.board.StageController;
import com.elverix.onelifequest.stats.Health;
import com.elverix.onelifequest.stats.UpgradeCosts;

/**
 * The player: owns mana, bow and arrow skins, artifacts, and a shot queue driven by animation
 * events.
 */
public class Player implements q {
	private F renderer;
	private TextureAtlas atlas;
	private A skeleton;
	private B stateData;
	private o animationState;
	private ObjectMap bowRegions;
	private ObjectMap arrowRegions;
	
	private BowType element = BowType.Iron;

	private Health mana;
	private ArtifactActor artifact;
	private ObjectMap artifacts;
	
	private int shotsPending;
	private int shotsFired;
	
	private StageController game;

	public Player(int mana) {
		this.mana = new Health(UpgradeCosts.nextBombCost());
		// Zero or negative keeps the mana at whatever new Health sets.
		if (mana > 0) this.mana.setCurrent(mana);

		renderer = new F();
		atlas = new TextureAtlas(Gdx.files.internal("spine/player.atlas"));
		E loader = new E(atlas);
		loader.a(.25f);
		D skeletonData = loader.a(Gdx.files.internal("spine/player.json"));
		skeleton = new A(skeletonData);
		skeleton.a(32, 308);
		stateData = new B();
		s animationData = new s(skeletonData);
		animationState = new o(animationData);
		animationState.a(this);

		artifacts = new ObjectMap(12);
		// One actor per artifact is created up front and reused on every equip.
		for (Artifact artifact : Artifact.values()) {
			artifacts.put(artifact, new ArtifactActor(artifact));
		}
		
		bowRegions = new ObjectMap(12);
		Array<b> regions = new Array<b>();
		skeleton.c().a().a(skeleton.c("bow"), regions);

		// attachment names look like "bow-iron"; the suffix names the bow type
		for (b region : regions) {
			// Dropping "bow-" leaves "iron", capitalized to Iron; an attachment without a matching
			// BowType makes valueOf throw.
			String s = region.a().substring(4);
			bowRegions.put(BowType.valueOf(Character.toUpperCase(s.charAt(0)) + s.substring(1)), region);
		}
		
		arrowRegions = new ObjectMap(12);
		regions.clear();
		skeleton.c().a().a(skeleton.c("arrow"), regions);

		for (b region : regions) {
			// Six characters are dropped from each arrow attachment name before it is capitalized
			// and matched to an Element constant.
			String s = region.a().substring(6);
			arrowRegions.put(Element.valueOf(Character.toUpperCase(s.charAt(0)) + s.substring(1)), region);
		}
		
		animationState.a(0, "idle", true);
	}
	
	public B getStateData() {
		stateData.a(skeleton, true);
		return stateData;
	}

	public void update(float delta) {
		this.mana.isFull();
		animationState.a(delta);
		animationState.a(skeleton);
		skeleton.b();
		
		if (artifact != null) {
			// An inactive artifact is released here, so equipArtifact can accept a new one.
			if (artifact.isActive()) {
				artifact.update(delta);
			} else {
				artifact = null;
			}
		}
	}

	@Override
	public void a(int trackIndex) {

	}

	@Override
	public void b(int trackIndex) {

	}

	@Override
	public void a(int trackIndex, int loopCount) {
		String animation = animationState.b(trackIndex).a().b();
		if (animation.equals("shoot-to-idle")) {
			animationState.a(trackIndex, "idle", true);
		} else if (animation.equals("idle-to-shoot")) {
			animationState.a(trackIndex, "shoot", true);
		}
	}
	
	@Override
	public void a(int trackIndex, w event) {
		if (event.a().d().equals("shoot")) {
			u bow = skeleton.a("bow");
			// Each shot is indexed by shotsFired before it increments.
			Arrow arrow = new Arrow(element, bow.l() + skeleton.f(), bow.m() + skeleton.g() - 3, shotsFired++, element.kind.getTexture());
			game.addEnemy(arrow);
			
			// Once every queued arrow has fired, the counters reset and the bow returns to idle.
			if (shotsFired == shotsPending) {
				shotsPending = 0;
				shotsFired = 0;
				animationState.a(0, "shoot-to-idle", false);				
			}
		}
	}

	public void regenMana(long amount) {
		this.mana.restore((float) amount);
	}

	public void draw(SpriteBatch batch) {
		if (artifact != null) {
			artifact.draw(batch);
		}
		renderer.a(batch, skeleton);
	}
	
	public void setElement(BowType type) {
		// Only the current bow type has enabled set.
		this.element.enabled = false;
		this.element = type;
		this.element.enabled = true;
		
		b bowRegion = (b) bowRegions.get(element);
		skeleton.b("bow").a(bowRegion);
		
		b arrowRegion = (b) arrowRegions.get(element.kind);
		skeleton.b("arrow").a(arrowRegion);
	}

	public void setGame(StageController game) {
		this.game = game;
		// Every artifact actor needs the owner before activate is called.
		for (ArtifactActor artifact : (Iterable<ArtifactActor>) artifacts.values()) {
			artifact.setOwner(game);
		}
	}

	public boolean equipArtifact(Artifact artifact) {
		// Refused while another artifact is still playing.
		if (this.artifact == null || !this.artifact.isActive()) {
			this.artifact = (ArtifactActor) artifacts.get(artifact);
			this.artifact.activate();
			
			return true;
		}
		
		
		return false;
	}

	public Health getMana() {
		return mana;
	}

	public void useMana(long mana) {
		this.mana.damage(mana);
	}

	public ArtifactActor getArtifact() {
		return artifact;
	}

	public void addArrows(int count) {
		// The transition animation only starts when nothing is queued; more arrows just extend the
		// queue.
		if (shotsPending == 0) {
			animationState.a(0, "idle-to-shoot", false);
		}
		shotsPending += count;
	}

	public BowType getElement() {
		return element;
	}
	
	public long getMaxMana() {
		return UpgradeCosts.nextHealthCost();
	}
	
	public float getX() {
		return skeleton.f();
	}
	
	public float getY() {
		return skeleton.g();
	}

	public boolean isManaFull() {
		return mana.isFull();
	}

	public void stopShooting() {
		// Only interrupts a volley that is still in progress.
		if (shotsFired + shotsPending > 0 && shotsFired != shotsPending) {
			shotsPending = 0;
			shotsFired = 0;
			animationState.a(0, "shoot-to-idle", false);				
		}
	}
}
