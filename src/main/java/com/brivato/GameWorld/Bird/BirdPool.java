/*
 * A pool that allocates birds attached to the game scene's first layer, and on recycle hides and
 * freezes them instead of detaching them.
 */
package com.brivato.GameWorld.Bird;

import com.brivato.GameWorld.Registry;
import com.brivato.scene.ActionGameScene;

import org.andengine.util.adt.pool.GenericPool;

public class BirdPool extends GenericPool<Bird>{
	protected final ActionGameScene mpScene;
	
	public BirdPool(final ActionGameScene pScene) 
	{
		this.mpScene = pScene;
	}

	@Override
	public synchronized Bird obtainPoolItem() 
	{
		Bird bird = super.obtainPoolItem();
		bird.reset();
		return bird;
	}

	@Override
	public synchronized void recyclePoolItem(final Bird bird) 
	{
		bird.setVisible(false);
		bird.setPosition(0, -1000);
		// Ignoring updates stops the bird's per-frame checks while it waits in the pool;
		// obtainBird turns them back on.
		bird.setIgnoreUpdate(true);
		super.recyclePoolItem(bird);
	}
	
	//這是抽象的 我用來建立的動作
	@Override
	protected Bird onAllocatePoolItem() 
	{
		Bird bird = new Bird(0,480);
		bird.setCullingEnabled(true);
		Registry.sGameScene.FirstLayer.attachChild(bird);
		return bird;
	}
	
	public Bird obtainBird(final float pX,final float pY)
	{
		Bird bird = this.obtainPoolItem();
		bird.setIgnoreUpdate(false);
		bird.setVisible(true);
		bird.setPosition(pX, pY);
		return bird;
	}	
}
