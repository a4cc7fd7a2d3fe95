/*
 * An enemy driven by a Spine skeleton placed at (252, 308) that attacks on a timer and fires
 * Missiles. While attacking, update counts seconds and, after every attackInterval of them, plays
 * the one-shot "attack" animation. Its "shoot" event spawns a Missile from the "shoot" bone, aimed
 * at the player, and hands it to the controller; its completion returns to the looping idle.
 * Health has a maximum of 0 until resetHealth sizes it, and damage stays 0 until setDamage.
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
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.elverix.onelifequest.board.StageController;
import com.elverix.onelifequest.data.GameData;
import com.elverix.onelifequest.util.IdGenerator;
import com.elverix.onelifequest.stats.Health;

public class Monster implements AnimationStateListener {
	private TextureAtlas atlas;
	private TextureRegion projectileRegion;

	private SkeletonRenderer renderer;
	private Skeleton skeleton;
	private SkeletonBounds stateData;

	private AnimationState animationState;

	private int damage;

	private Health health;
	private boolean attacking;
	private MonsterType type;
	private float attackTimer;
	private int attackInterval;
	private StageController controller;

	public Monster(MonsterType type, StageController controller) {
		this.type = type;
		health = new Health(0L);
		attackInterval = 5;
		this.controller = controller;
		// Because attacking starts true, the timer runs from the first update unless
		// setAttacking(false) is called.
		attacking = true;
		loadSkeleton();
		animationState.setAnimation(0, "idle", true);
	}

	private void loadSkeleton() {
		String name = type.toString().toLowerCase();
		
		renderer = new SkeletonRenderer();
		atlas = new TextureAtlas(Gdx.files.internal("spine/" + name + ".atlas"));
		// The same atlas supplies the missile texture through its "projectile" region.
		projectileRegion = atlas.findRegion("projectile");
		SkeletonJson loader = new SkeletonJson(atlas);
		
		loader.setScale(0.25f);
		SkeletonData skeletonData = loader.readSkeletonData(Gdx.files.internal("spine/" + name + ".json"));
		
		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(252, 308);
		
		stateData = new SkeletonBounds();
		AnimationStateData animationData = new AnimationStateData(skeletonData);
		animationState = new AnimationState(animationData);
		animationState.addListener(this);
	}
	
	public String getName() {
		return type.displayName;
	}
	
	public void setAttacking(boolean attacking) {
		this.attacking = attacking;
	}

	public void update(float delta) {
		if (attacking) {
			attackTimer += delta;
			
			// The timer resets to 0 instead of subtracting the interval, so any overshoot is
			// dropped: reaching 5.01 seconds starts an attack, and the next one comes a full 5
			// seconds later, not 4.99.
			if (attackTimer >= attackInterval) {
				attackTimer = 0;
				animationState.setAnimation(0, "attack", false);
			}
		}
		
		// The animation advances after the timer check, so an attack started this frame is already
		// applied to the pose drawn this frame.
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

	public void resetHealth(long baseHealth) {
        // The maximum is the base health scaled by the type's health multiplier; refilling
        // then starts the monster at full health.
        this.health.setMax((long) (baseHealth * type.healthMultiplier));
		health.refill();
	}

	public void draw(SpriteBatch batch) {
		renderer.draw(batch, skeleton);
	}

	@Override
	public void end(TrackEntry entry) {

	}

	@Override
	public void dispose(TrackEntry entry) {

	}

	@Override
	public void complete(TrackEntry entry) {
		// Only the end of an "attack" run switches back to idle; completions of the idle loop
		// leave it running.
		if (animationState.getCurrent(0).getAnimation().getName().equals("attack")) {
			animationState.setAnimation(0, "idle", true);
		}
	}

	
	public void takeDamage(long damage) {
		health.damage(damage);
	}

	@Override
	public void event(TrackEntry entry, Event event) {
		if (event.getData().getName().equals("shoot")) {
			Bone bow = skeleton.findBone("shoot");
			float angle = bow.getWorldRotationX();
			
			// The muzzle lies along the bone's angle, at the bone's length from the bone origin;
			// the bone's world position already includes the skeleton position.
			float x = bow.getWorldX() + MathUtils.cosDeg(angle) * bow.getData().getLength();
			float y = bow.getWorldY() + MathUtils.sinDeg(angle) * bow.getData().getLength();
			// The muzzle point is lowered by 4 and the aim point is 32 above the player's origin.
			// The angle from IdGenerator.angleBetween is multiplied by radiansToDegrees because
			// Missile expects degrees.
			Missile missile = new Missile(x, y - 4, IdGenerator.angleBetween(GameData.player.getX(), GameData.player.getY() + 32, x, y) * MathUtils.radiansToDegrees, getDamage(), projectileRegion);
			controller.addMissile(missile);
		}
	}

	public SkeletonBounds getStateData() {
		// The bounds, including the bounding box, are recomputed from the current pose on every
		// call, so callers get the state left by the last update.
		stateData.update(skeleton, true);
		return stateData;
	}

	public MonsterType getType() {
		return type;
	}

	public void setDamage(int value) {
		this.damage = value;
	}

	public boolean isAlive() {
		return health.isAlive();
	}

	public Health getHealth() {
		return health;
	}

	public void resetAttackTimer() {
		attackTimer = 0;
	}

	public int getDamage() {
		return damage;
	}

	public float getX() {
		return skeleton.getX();
	}

	public float getY() {
		return skeleton.getY();
	}

	public void dispose() {
		atlas.dispose();
	}
}
