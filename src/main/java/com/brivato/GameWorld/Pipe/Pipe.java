/*
 * A zero-size rectangle that holds a top and a bottom pipe sprite and slams them together when
 * attack is called. Once the top pipe lands, it plays a sound, asks the game world to check the
 * birds, and starts a short shake if the world is still not done. onManagedUpdate then drives that
 * shake frame by frame.
 */
package com.brivato.GameWorld.Pipe;

import com.brivato.GameWorld.Registry;
import com.brivato.manager.ResourceManager;
import com.brivato.manager.SFXManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseCircularOut;
import org.andengine.util.modifier.ease.EaseStrongOut;

public class Pipe extends Rectangle{

	private Sprite TopPipe;
	private Sprite BottomPipe;


	/**
	 * The rest position from the constructor; every shake ends by snapping back here, so a
	 * position set elsewhere would be undone after a shake.
	 */
	float mX;
	float mY;

	float mDuration;
	float mCurrentDuration;
	float mIntensity;
	boolean mShaking = false;

	public Pipe(final float pX ,final float pY) {
		super(pX, pY, 0, 0, ResourceManager.getInstance().vbom);
		mX = pX;
		mY = pY;
		TopPipe = new Sprite(0, 440, ResourceManager.getInstance().TopPipeRegion, ResourceManager.getInstance().vbom);
		this.attachChild(TopPipe);
		BottomPipe = new Sprite(0, -440, ResourceManager.getInstance().BottomPipeRegion, ResourceManager.getInstance().vbom);
		this.attachChild(BottomPipe);
	}
	public void Init(){
	}
	public void attack(){
		this.TopPipe.clearEntityModifiers();
		this.BottomPipe.clearEntityModifiers();
		// The top pipe closes from y 440 to 265 in 0.2 seconds, then reopens from 225 back to 440,
		// while the bottom pipe mirrors it with negative values so both move together.
		this.TopPipe.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(0.2f, 0, 440, 0, 265, new IEntityModifier.IEntityModifierListener() {
					
					@Override
					public void onModifierStarted(final IModifier<IEntity> pModifier,
							final IEntity pItem) {
						// Clearing the done flag at the start lets the check after impact decide
						// whether to shake.
						Registry.sGameWorld.setDone(false);
					}
					
					@Override
					public void onModifierFinished(
							final IModifier<IEntity> pModifier, final IEntity pItem) {
						SFXManager.getInstance().playPeng(1f,2f);
						Registry.sGameWorld.checkBirdStatus();
						if (!Registry.sGameWorld.isDone()) {
							shake(.3f,3.5f);
						}
					}
				},EaseStrongOut.getInstance())
				,new MoveModifier(0.3f, 0, 225, 0, 440, EaseCircularOut.getInstance())
				));
		this.BottomPipe.registerEntityModifier(new SequenceEntityModifier(
				new MoveModifier(0.2f, 0, -440, 0, -265, EaseStrongOut.getInstance())
				,new MoveModifier(0.3f, 0, -225, 0, -440, EaseCircularOut.getInstance())
				));
	}
	
	public void shake(final float duration , final float intensity){
		mShaking = true;
		mDuration = duration;
		mIntensity = intensity;	
		mCurrentDuration = 0;
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed){
		super.onManagedUpdate(pSecondsElapsed);
		if (mShaking) {
			mCurrentDuration += pSecondsElapsed;
			if(mCurrentDuration>mDuration) {
				super.setPosition(mX, mY);
				mShaking = false;
				this.setPosition(mX, mY);
			}else {
				// random offset around the rest position, sign chosen per axis
				int signX = 1;
				int signY = 1;

				if (Math.random() < 0.5) {
					signX = -1;
				}
				if (Math.random() < 0.5) {
					signY = -1;
				}
				// Each frame picks a fresh offset of up to the intensity on each axis, so with
				// intensity 3.5 the pipe jitters within 3.5 units of its rest position.
				super.setPosition((float)(mX + Math.random() * mIntensity * signX)
						,(float)(mY + Math.random() * mIntensity * signY));
			}
		}
	}

	public Sprite getTopPipe() {
		return this.TopPipe;
	}
}
