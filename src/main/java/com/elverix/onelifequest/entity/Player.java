/*
 * The player character: a Spine skeleton at (32, 308) with health sized by UpgradeCosts, one
 * ArtifactActor per Artifact, and bow and arrow attachments keyed by BowType and Element. Shooting
 * works as a queue. addArrows adds shots and plays "idle-to-shoot" if none were queued, and that
 * animation's completion starts the looping "shoot". Each "shoot" event sends an Arrow to the
 * controller, and once all queued shots have fired, "shoot-to-idle" leads back to idle.
 * setController must run before shooting or equipping an artifact.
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
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.attachments.Attachment;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.elverix.onelifequest.board.StageController;
import com.elverix.onelifequest.stats.Health;
import com.elverix.onelifequest.stats.UpgradeCosts;

/**
 * The player: owns health, bow and arrow skins, artifacts, and a shot queue driven by animation
 * events.
 */
public class Player implements AnimationStateListener {
	private SkeletonRenderer renderer;
	private TextureAtlas atlas;
	private Skeleton skeleton;
	private SkeletonBounds stateData;
	private AnimationState animationState;
	private ObjectMap bowRegions;
	private ObjectMap arrowRegions;
	
	private BowType bow = BowType.Iron;

	private Health health;
	private ArtifactActor artifact;
	private ObjectMap artifacts;
	
	private int shotsPending;
	private int shotsFired;
	
	private StageController controller;

	public Player(int health) {
		this.health = new Health(UpgradeCosts.currentMaxHealth());
		// Zero or negative keeps the health at whatever new Health sets.
		if (health > 0) this.health.setCurrent(health);

		renderer = new SkeletonRenderer();
		atlas = new TextureAtlas(Gdx.files.internal("spine/player.atlas"));
		SkeletonJson loader = new SkeletonJson(atlas);
		loader.setScale(.25f);
		SkeletonData skeletonData = loader.readSkeletonData(Gdx.files.internal("spine/player.json"));
		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(32, 308);
		stateData = new SkeletonBounds();
		AnimationStateData animationData = new AnimationStateData(skeletonData);
		animationState = new AnimationState(animationData);
		animationState.addListener(this);

		// Every artifact gets its actor up front, so all their Spine files load here and
		// equipArtifact only switches between them.
		artifacts = new ObjectMap(12);
		for (Artifact artifact : Artifact.values()) {
			artifacts.put(artifact, new ArtifactActor(artifact));
		}
		
		bowRegions = new ObjectMap(12);
		Array<Attachment> regions = new Array<Attachment>();
		skeleton.getData().getDefaultSkin().findAttachmentsForSlot(skeleton.getData().findSlot("bow").getIndex(), regions);

		// attachment names look like "bow-iron"; the suffix names the bow type
		for (Attachment region : regions) {
			// Dropping the four-character "bow-" prefix and capitalising gives "Iron" for
			// "bow-iron", which valueOf maps to BowType.Iron; a suffix with no matching constant
			// makes valueOf throw IllegalArgumentException.
			String s = region.getName().substring(4);
			bowRegions.put(BowType.valueOf(Character.toUpperCase(s.charAt(0)) + s.substring(1)), region);
		}
		
		arrowRegions = new ObjectMap(12);
		regions.clear();
		skeleton.getData().getDefaultSkin().findAttachmentsForSlot(skeleton.getData().findSlot("arrow").getIndex(), regions);

		for (Attachment region : regions) {
			// A six-character prefix is dropped the same way, so an attachment named "arrow-fire"
			// would map to Element.Fire.
			String s = region.getName().substring(6);
			arrowRegions.put(Element.valueOf(Character.toUpperCase(s.charAt(0)) + s.substring(1)), region);
		}
		
		animationState.setAnimation(0, "idle", true);
	}
	
	public SkeletonBounds getStateData() {
		stateData.update(skeleton, true);
		return stateData;
	}

	public void update(float delta) {
		this.health.isFull();
		animationState.update(delta);
		animationState.apply(skeleton);
		skeleton.updateWorldTransform();
		
		// An actor whose animation has finished is dropped here, after which draw skips it.
		if (artifact != null) {
			if (artifact.isActive()) {
				artifact.update(delta);
			} else {
				artifact = null;
			}
		}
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
		int trackIndex = entry.getTrackIndex();
		String animation = animationState.getCurrent(trackIndex).getAnimation().getName();
		// Only the two transition animations lead somewhere: idle-to-shoot moves into the looping
		// shoot, and shoot-to-idle into the looping idle; completions of the loops change nothing.
		if (animation.equals("shoot-to-idle")) {
			animationState.setAnimation(trackIndex, "idle", true);
		} else if (animation.equals("idle-to-shoot")) {
			animationState.setAnimation(trackIndex, "shoot", true);
		}
	}
	
	@Override
	public void event(TrackEntry entry, Event event) {
		if (event.getData().getName().equals("shoot")) {
			Bone bow = skeleton.findBone("bow");
			// shotsFired++ passes the count before this shot, so a batch of three arrows gets
			// indices 0, 1 and 2.
			Arrow arrow = new Arrow(this.bow, bow.getWorldX(), bow.getWorldY() - 3, shotsFired++, this.bow.element.getTexture());
			controller.addArrow(arrow);
			
			// With three shots queued, the third event makes shotsFired 3, equal to shotsPending,
			// so both counters reset and the shoot loop is replaced.
			if (shotsFired == shotsPending) {
				shotsPending = 0;
				shotsFired = 0;
				animationState.setAnimation(0, "shoot-to-idle", false);				
			}
		}
	}

	public void heal(long amount) {
		this.health.restore(amount);
	}

	public void draw(SpriteBatch batch) {
		if (artifact != null) {
			artifact.draw(batch);
		}
		renderer.draw(batch, skeleton);
	}
	
	public void setBow(BowType type) {
		// Moves the equipped flag from the old bow to the new one, then shows the new bow's
		// attachment and the arrow attachment for its element.
		this.bow.equipped = false;
		this.bow = type;
		this.bow.equipped = true;
		
		Attachment bowRegion = (Attachment) bowRegions.get(bow);
		skeleton.findSlot("bow").setAttachment(bowRegion);
		
		Attachment arrowRegion = (Attachment) arrowRegions.get(bow.element);
		skeleton.findSlot("arrow").setAttachment(arrowRegion);
	}

	public void setController(StageController controller) {
		this.controller = controller;
		// Each artifact actor gets the same controller, because its activate and its attack event
		// call it.
		for (ArtifactActor artifact : (Iterable<ArtifactActor>) artifacts.values()) {
			artifact.setOwner(controller);
		}
	}

	public boolean equipArtifact(Artifact artifact) {
		// A new artifact starts only when none is held or the held one has finished; while one is
		// playing, this returns false and nothing changes.
		if (this.artifact == null || !this.artifact.isActive()) {
			this.artifact = (ArtifactActor) artifacts.get(artifact);
			this.artifact.activate();
			
			return true;
		}
		
		
		return false;
	}

	public Health getHealth() {
		return health;
	}

	public void takeDamage(long damage) {
		this.health.damage(damage);
	}

	public ArtifactActor getArtifact() {
		return artifact;
	}

	public void addArrows(int count) {
		// Only the first call of a batch starts the transition: calling addArrows(2) and then
		// addArrows(1) before any shot queues 3 shots behind a single "idle-to-shoot".
		if (shotsPending == 0) {
			animationState.setAnimation(0, "idle-to-shoot", false);
		}
		shotsPending += count;
	}

	public BowType getBow() {
		return bow;
	}
	
	public long getArrowDamage() {
		return UpgradeCosts.currentDamage();
	}
	
	public float getX() {
		return skeleton.getX();
	}
	
	public float getY() {
		return skeleton.getY();
	}

	public boolean isHealthFull() {
		return health.isFull();
	}

	public void stopShooting() {
		// Acts only while a batch is unfinished: with 3 queued and 1 fired, it resets both
		// counters and plays "shoot-to-idle", while with 0 and 0 it does nothing.
		if (shotsFired + shotsPending > 0 && shotsFired != shotsPending) {
			shotsPending = 0;
			shotsFired = 0;
			animationState.setAnimation(0, "shoot-to-idle", false);				
		}
	}
}
