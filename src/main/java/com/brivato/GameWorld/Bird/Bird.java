/*
 * An animated bird that hops rightward across the scene, blinks a red overlay after a hit, and
 * reports its end states to the game scene. Birds come from a pool, so Init must run before each
 * trip to clear counters and restart animation, and birdJump then starts the hop path. birdDamage
 * knocks the bird back and chains into birdReJump when the knockback ends, while birdDead scores,
 * spawns bodies and parks it off-screen where the manager's cleanup finds it.
 */
package com.brivato.GameWorld.Bird;

import com.brivato.GameWorld.Registry;
import com.brivato.manager.ResourceManager;
import com.brivato.manager.SFXManager;
import com.brivato.manager.SceneManager;
import com.brivato.manager.UserData;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.JumpModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseSineOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class Bird extends AnimatedSprite {

	private boolean isDead;
	/** 是否被時損 */
	private boolean isDamaged;
	/** 被時損次數 */
	private int damageCount;

	private float damageTime;
	/** 時損X位置 */
	private float damageX;

	/**
	 * Red, partly transparent copy of the bird texture, drawn as a child at half the bird's width
	 * and height; it is shown only while blinking after damage.
	 */
	private AnimatedSprite damageIcon =  new AnimatedSprite(getWidth() * 0.5f , getHeight() * 0.5f, ResourceManager.getInstance().BirdTiled, ResourceManager.getInstance().vbom);
	
	public Bird(final float pX, final float pY) {
		super(pX, pY, ResourceManager.getInstance().BirdTiled, ResourceManager.getInstance().vbom);
		damageIcon.setColor(1.0f ,0.0f ,0.0f ,0.77f);
		this.attachChild(damageIcon);
	}
	public void Init(){
		this.isDead = false;
		this.damageCount = 0;
		this.damageX = 0;
		this.isDamaged = false;
		this.animate(100, true);
		this.setRotation(-18);
		this.damageIcon.setVisible(false);
		this.damageIcon.animate(100,true);
	}
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed){
		super.onManagedUpdate(pSecondsElapsed);
		if (this.isDamaged()) {
			this.damageTime += pSecondsElapsed;
			// Toggling every 0.1 seconds of accumulated time makes the overlay blink about five
			// times a second while the damaged flag stays set.
			if (this.damageTime >= .1f){
				if (damageIcon.isVisible()) {
					damageIcon.setVisible(false);
				}else{
					damageIcon.setVisible(true);
				}
				this.damageTime = 0;
			}
		}
		// While updates run, this check repeats every frame the bird stays at or past x 420.
		if (this.getX()>=420)
		{
			if (Registry.sGameScene.getBestScore() < Registry.sGameScene.getScore() ) {
				UserData.getInstance().setBestScore(Registry.sGameScene.getScore());
			}
			SceneManager.getInstance().showOptionsLayer(true);
		}
	}
	public void birdJump(){		
		this.clearEntityModifiers();
		// Three hops over 3.2 seconds, from a random x between -20 and 0 to x 430 at height 320,
		// carry the bird past the 420 threshold unless another modifier replaces this one.
		this.registerEntityModifier(new JumpModifier(3.2f, MathUtils.random(-20,0), 430, 320, 320, -100, 3));
	}
	
	public void birdDead(){
		Registry.sGameScene.updateScore(1);
		SFXManager.getInstance().playDead(1f,2f);
		Registry.sGameScene.createBodies(getX(),getY());
		this.clearEntityModifiers();
		// A y far below -100 together with the dead flag is what lets BirdManager's cleanup
		// recycle this bird.
		this.setPosition(-100, -1000);
		this.setDead(true);
	}
	
	public void birdDamage(){
		SFXManager.getInstance().playDamage(1f,2f);
		this.addDamageCount(1);
		// Knockback grows with each hit: on the first hit the count is 1, so a draw of 200 gives
		// 200 × 1.1 = 220, and a bird at x 300 lands at x 80.
		this.damageX = this.getX() - MathUtils.random(150, 260) *(this.getDamageCount()*0.1f + 1) ;
		this.clearEntityModifiers();
		this.registerEntityModifier(new ParallelEntityModifier (
				new MoveModifier(0.6f, this.getX(), this.getY(), damageX ,this.getY() - MathUtils.random(50,80), new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {
						Bird.this.setDamaged(true);						
					}
					
					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						SFXManager.getInstance().playFly(1f,2.5f);
						Bird.this.birdReJump();
					}
				},EaseCircularOut.getInstance()),
				new RotationModifier(0.6f, this.getRotation(), this.getRotation() - MathUtils.random(30,70), EaseStrongOut.getInstance())
				));
	}
	public void birdReJump(){	
		this.registerEntityModifier(new ParallelEntityModifier (
				new RotationModifier(0.3f, this.getRotation(), -18, EaseSineOut.getInstance()),
				new JumpModifier(MathUtils.random(1.5f,1.8f), getX(),430,getY(),320,-MathUtils.random(60, 100),3)));
	}

	public boolean isDead() {
		return isDead;
	}
	public void setDead(boolean isDead) {
		this.isDead = isDead;
	}
	public boolean isDamaged() {
		return isDamaged;
	}
	public void setDamaged(boolean isDamaged) {
		this.isDamaged = isDamaged;
	}
	public int getDamageCount() {
		return damageCount;
	}
	public void addDamageCount(int pCount) {
		this.damageCount += pCount;
	}
}
