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
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.elverix.onelifequest.board.StageController;
import com.elverix.onelifequest.util.GameData;
import com.elverix.onelifequest.util.IdGenerator;
import com.elverix.onelifequest.stats.Health;

/**
 * A Spine-animated enemy that fires a missile at the target on each "shoot" animation event.
 */
public class Monster implements q {
	private TextureAtlas atlas;
	private TextureRegion projectileRegion;

	private F renderer;
	private A skeleton;
	private B stateData;

	private o animationState;

	private int damage;

	private Health timer;
	private boolean attacking;
	private MonsterType type;
	private float attackTimer;
	private int attackInterval;
	private StageController game;

	public Monster(MonsterType type, StageController game) {
		this.type = type;
		timer = new Health(0L);
		// Attack animation starts every 5 seconds while attacking is set.
		attackInterval = 5;
		this.game = game;
		attacking = true;
		loadSkeleton();
		animationState.a(0, "idle", true);
	}

	private void loadSkeleton() {
		String name = type.toString().toLowerCase();
		
		renderer = new F();
		atlas = new TextureAtlas(Gdx.files.internal("spine/" + name + ".atlas"));
		projectileRegion = atlas.findRegion("projectile");
		E loader = new E(atlas);
		
		loader.a(0.25f);
		D skeletonData = loader.a(Gdx.files.internal("spine/" + name + ".json"));
		
		skeleton = new A(skeletonData);
		// Fixed spawn position on the stage.
		skeleton.a(252, 308);
		
		stateData = new B();
		s animationData = new s(skeletonData);
		animationState = new o(animationData);
		animationState.a(this);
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
			
			if (attackTimer >= attackInterval) {
				// Reset to zero rather than subtracting, so leftover time past the interval is
				// dropped.
				attackTimer = 0;
				animationState.a(0, "attack", false);
			}
		}
		
		animationState.a(delta);
		animationState.a(skeleton);
		skeleton.b();
	}

	@Override
	public void a(int trackIndex) {

	}

	public void tick(long delta) {
        // The timer's maximum is the tick length scaled by the type's speed multiplier; refilling
        // then restarts the countdown.
        this.timer.setMax((long) (delta * type.speedMultiplier));
		timer.refill();
	}

	public void draw(SpriteBatch batch) {
		renderer.a(batch, skeleton);
	}

	@Override
	public void b(int trackIndex) {

	}

	@Override
	public void a(int trackIndex, int loopCount) {
		// Only a finished attack returns to idle; the looping idle keeps playing as is.
		if (animationState.b(0).a().b().equals("attack")) {
			animationState.a(0, "idle", true);
		}
	}

	
	public void setTime(long time) {
		timer.damage(time);
	}

	@Override
	public void a(int trackIndex, w event) {
		if (event.a().d().equals("shoot")) {
			u bow = skeleton.a("shoot");
			float angle = bow.n();
			
			// The muzzle lies along the bone's angle, at the bone's length from the bone origin,
			// shifted into world space by the skeleton position.
			float x = bow.l() + MathUtils.cosDeg(angle) * bow.c().a() + skeleton.f();
			float y = bow.m() + MathUtils.sinDeg(angle) * bow.c().a() + skeleton.g();
			// Aims at a point 32 units above the target's position; the radian angle is converted
			// to degrees for Missile.
			Missile missile = new Missile(x, y - 4, IdGenerator.angleBetween(GameData.target.getX(), GameData.target.getY() + 32, x, y) * MathUtils.radiansToDegrees, getDamage(), projectileRegion);
			game.addProjectile(missile);
		}
	}

	public B getStateData() {
		// Refreshes stateData from the skeleton before handing it out.
		stateData.a(skeleton, true);
		return stateData;
	}

	public MonsterType getType() {
		return type;
	}

	public void setDamage(int value) {
		this.damage = value;
	}

	public boolean isReady() {
		return timer.isFull();
	}

	public Health getTimer() {
		return timer;
	}

	public void resetAttackTimer() {
		attackTimer = 0;
	}

	public int getDamage() {
		return damage;
	}

	public float getX() {
		return skeleton.f();
	}

	public float getY() {
		return skeleton.g();
	}

	public void dispose() {
		atlas.dispose();
	}
}
