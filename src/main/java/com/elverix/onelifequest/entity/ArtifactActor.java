package com.elverix.onelifequest.entity;

import com.a.a.A;
import com.a.a.B;
import com.a.a.D;
import com.a.a.E;
import com.a.a.F;
import com.a.a.o;
import com.a.a.q;
import com.a.a.s;
import com.a.a.w;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.elverix.onelifequest.board.StageController;

/**
 * Spine-driven animation for one artifact; it receives the animation callbacks through q.
 */
public class ArtifactActor implements q {

	private F renderer;
	private TextureAtlas atlas;
	private A skeleton;
	private B stateData;
	private o animationState;
	private Artifact artifact;
	private boolean active;
	private StageController owner;

	public ArtifactActor(Artifact artifact) {
		this.artifact = artifact;
		loadSkeleton();
	}

	public void setOwner(StageController owner) {
		this.owner = owner;
	}

	private void loadSkeleton() {
		// The enum name in lower case picks the atlas and json files, so Anvil loads
		// spine/anvil.atlas.
		String name = artifact.toString().toLowerCase();

		renderer = new F();
		atlas = new TextureAtlas(Gdx.files.internal("spine/" + name + ".atlas"));
		E loader = new E(atlas);
		loader.a(.25f);
		D skeletonData = loader.a(Gdx.files.internal("spine/" + name + ".json"));
		skeleton = new A(skeletonData);
		skeleton.a(0, 308);
		stateData = new B();
		s animationData = new s(skeletonData);
		animationState = new o(animationData);
		animationState.a(this);
	}

	public void activate() {
		active = true;
		// setOwner must have run before this, since owner is read here.
		skeleton.a(owner.getCurrentLevel().getX(), owner.getCurrentLevel().getY());
		animationState.a(0, "animation", false);
	}

	public void update(float delta) {
		animationState.a(delta);
		animationState.a(skeleton);
		skeleton.b();
	}

	@Override
	public void a(int trackIndex) {

	}

	@Override
	public void b(int trackIndex) {

	}

	/**
	 * Fires when the one-shot animation completes, which ends the activation.
	 */
	@Override
	public void a(int trackIndex, int loopCount) {
		deactivate();
	}

	@Override
	public void a(int trackIndex, w event) {
		// The "attack" event marks the moment the artifact applies itself to the stage.
		if (event.a().d().equals("attack")) {
			owner.applyItem(this);
		}
	}

	public void draw(SpriteBatch batch) {
		renderer.a(batch, skeleton);
	}

	public void deactivate() {
		active = false;
		animationState.a();
	}

	public boolean isActive() {
		return active;
	}

	public Artifact getArtifact() {
		return artifact;
	}

	public long getDamage() {
		// Damage equals the artifact's total cost at its current level.
		return artifact.getTotalCost();
	}

}
