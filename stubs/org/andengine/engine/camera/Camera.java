// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
	private float mCenterX;
	private float mCenterY;
	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;
	private IEntity mChaseEntity;

	/** pX and pY are the bottom-left corner. */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mCenterX = pX + pWidth * 0.5f;
		this.mCenterY = pY + pHeight * 0.5f;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public void offsetCenter(final float pX, final float pY) {
		this.setCenter(this.mCenterX + pX, this.mCenterY + pY);
	}

	/** The width of the scene area in view. */
	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public float getXMin() {
		return this.mCenterX - this.getWidth() * 0.5f;
	}

	public float getYMin() {
		return this.mCenterY - this.getHeight() * 0.5f;
	}

	/** The width the HUD is laid out in, whatever the zoom. */
	public float getCameraSceneWidth() {
		return this.mWidth;
	}

	public float getCameraSceneHeight() {
		return this.mHeight;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public boolean hasHUD() {
		return this.mHUD != null;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
		if (pHUD != null) {
			pHUD.setCamera(this);
		}
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		this.mChaseEntity = pChaseEntity;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mChaseEntity != null) {
			// Uses the entity's own position, which is its scene position only when its parents
			// add no offset. AndEngine centres on the entity's scene coordinates.
			this.setCenter(this.mChaseEntity.getX(), this.mChaseEntity.getY());
		}
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
	}
}
