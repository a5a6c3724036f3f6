/*
 * Keeps a GenericPool of NinjaSprite objects for one ActionGameScene: onAllocatePoolItem builds a
 * sprite at (0, -1000) and attaches it, obtainNinjaSprite turns one on at a given spot, and
 * recyclePoolItem turns it off before pooling it.
 */
package com.brivato.Customize;

import com.brivato.manager.ResourceManager;
import com.brivato.scene.ActionGameScene;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

/**
 * Recycled sprites stay attached to the scene, hidden and without updates, like BirdPool's birds.
 */
public class NinjaObject1Pool extends GenericPool<NinjaSprite> {
	private final ITextureRegion mTextureRegion;
	protected final ActionGameScene mpScene;

	public NinjaObject1Pool(final ITextureRegion pTextureRegion, final ActionGameScene pScene) {
		this.mTextureRegion = pTextureRegion;
		this.mpScene = pScene;
	}

	@Override
	public synchronized NinjaSprite obtainPoolItem() {
		NinjaSprite sprite = super.obtainPoolItem();
		// reset() runs on every sprite handed out, whether it was just allocated or taken back
		// from the pool.
		sprite.reset();
		return sprite;
	}

	@Override
	public synchronized void recyclePoolItem(final NinjaSprite sprite) {
		sprite.setVisible(false);
		sprite.setPosition(0, -1000);
		sprite.setIgnoreUpdate(true);
		super.recyclePoolItem(sprite);
	}

	@Override
	protected NinjaSprite onAllocatePoolItem() {
		NinjaSprite sprite = new NinjaSprite(0, -1000, mTextureRegion, ResourceManager.getInstance().vbom);
		// Each sprite is attached once, when it is first allocated.
		mpScene.attachChild(sprite);
		return sprite;
	}

	public NinjaSprite obtainNinjaSprite(final float pX, final float pY) {
		NinjaSprite sprite = this.obtainPoolItem();
		// obtainPoolItem alone leaves a recycled sprite hidden and not updating; these three calls
		// undo what recyclePoolItem set.
		sprite.setIgnoreUpdate(false);
		sprite.setVisible(true);
		sprite.setPosition(pX, pY);
		return sprite;
	}
}
