// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Steps through its region's frames on game time. */
public class AnimatedSprite extends TiledSprite {
	private float mFrameDuration;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private float mAnimationTime;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	/** Each frame shows for pFrameDurationEach milliseconds, from frame 0. */
	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.mFrameDuration = pFrameDurationEach / 1000f;
		this.mLoop = pLoop;
		this.mAnimationTime = 0;
		this.mAnimationRunning = true;
		this.setCurrentTileIndex(0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (this.mAnimationRunning) {
			this.mAnimationTime += pSecondsElapsed;
			final int tileCount = this.getTiledTextureRegion().getTileCount();
			final int frame = (int) (this.mAnimationTime / this.mFrameDuration);
			if (!this.mLoop && frame >= tileCount) {
				this.mAnimationRunning = false;
				this.setCurrentTileIndex(tileCount - 1);
			} else {
				this.setCurrentTileIndex(frame % tileCount);
			}
		}
	}
}
