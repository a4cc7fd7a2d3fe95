/*
 * Plays a one-shot Spine animation for an artifact over the current monster and passes the hit to
 * the stage controller. setOwner must run before activate, because activate reads the owner's
 * monster position and the animation's events call back into the owner. activate starts the track
 * and update advances and poses the skeleton. An "attack" event calls owner.applyItem with this
 * actor, and completion clears the tracks and marks the actor inactive.
 */
package com.elverix.onelifequest.entity;

import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.AnimationStateListener;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.elverix.onelifequest.board.StageController;

/**
 * Spine-driven animation for one artifact; it receives the animation callbacks as a listener.
 */
public class ArtifactActor implements AnimationStateListener {

	private SkeletonRenderer renderer;
	private TextureAtlas atlas;
	private Skeleton skeleton;
	private SkeletonBounds stateData;
	private AnimationState animationState;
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

	/**
	 * The files come from the lowercased constant name, so Anvil loads spine/anvil.atlas and
	 * spine/anvil.json, both scaled to a quarter of their authored size.
	 */
	private void loadSkeleton() {
		String name = artifact.toString().toLowerCase();

		renderer = new SkeletonRenderer();
		atlas = new TextureAtlas(Gdx.files.internal("spine/" + name + ".atlas"));
		SkeletonJson loader = new SkeletonJson(atlas);
		loader.setScale(.25f);
		SkeletonData skeletonData = loader.readSkeletonData(Gdx.files.internal("spine/" + name + ".json"));
		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(0, 308);
		stateData = new SkeletonBounds();
		AnimationStateData animationData = new AnimationStateData(skeletonData);
		animationState = new AnimationState(animationData);
		animationState.addListener(this);
	}

	public void activate() {
		active = true;
		skeleton.setPosition(owner.getMonster().getX(), owner.getMonster().getY());
		// Track 0 plays "animation" once without looping, so complete fires after a single run.
		animationState.setAnimation(0, "animation", false);
	}

	public void update(float delta) {
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
	}

	@Override
	public void start(TrackEntry entry) {

	}

	@Override
	public void interrupt(TrackEntry entry) {

	}

	@Override
	public void end(TrackEntry entry) {

	}

	@Override
	public void dispose(TrackEntry entry) {

	}

	@Override
	public void complete(TrackEntry entry) {
		deactivate();
	}

	@Override
	public void event(TrackEntry entry, Event event) {
		// Only an "attack" event reaches the owner; events with other names are ignored.
		if (event.getData().getName().equals("attack")) {
			owner.applyItem(this);
		}
	}

	public void draw(SpriteBatch batch) {
		renderer.draw(batch, skeleton);
	}

	public void deactivate() {
		active = false;
		// Clearing the tracks stops any remaining animation, and with isActive now false, Player
		// drops this actor and can equip another.
		animationState.clearTracks();
	}

	public boolean isActive() {
		return active;
	}

	public Artifact getArtifact() {
		return artifact;
	}

	public long getDamage() {
		// The artifact's damage at its current level.
		return artifact.getDamage();
	}

}
