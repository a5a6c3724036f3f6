package com.brivato.GameWorld.Bird;

import com.brivato.GameWorld.Registry;
import com.brivato.scene.ActionGameScene;

import org.andengine.util.adt.pool.GenericPool;

/**
 * Recycled birds stay attached to the layer, hidden and without updates, instead of being
 * detached.
 */
public class BirdPool extends GenericPool<Bird>{
	protected final ActionGameScene mpScene;
	
	public BirdPool(final ActionGameScene pScene) 
	{
		this.mpScene = pScene;
	}

	@Override
	public synchronized Bird obtainPoolItem() 
	{
		Bird bullet = super.obtainPoolItem();
		bullet.reset();
		return bullet;
	}

	@Override
	public synchronized void recyclePoolItem(final Bird bullet) 
	{
		bullet.setVisible(false);
		bullet.setPosition(0, -1000);
		// Without this, a parked bird would still run its x 420 check and its blink.
		bullet.setIgnoreUpdate(true);
		super.recyclePoolItem(bullet);
	}
	
	//這是抽象的 我用來建立的動作
	@Override
	protected Bird onAllocatePoolItem() 
	{
		Bird bullet = new Bird(0,480);
		bullet.setCullingEnabled(true);
		// Each bird is attached once, when it is first allocated.
		Registry.sGameScene.FirstLayer.attachChild(bullet);
		return bullet;
	}
	
	/**
	 * Reverses what recycling set: updates, visibility and position.
	 */
	public Bird obtainNinjaSprite(final float pX,final float pY)
	{
		Bird bs = this.obtainPoolItem();
		bs.setIgnoreUpdate(false);
		bs.setVisible(true);
		bs.setPosition(pX, pY);
		return bs;
	}	
}
