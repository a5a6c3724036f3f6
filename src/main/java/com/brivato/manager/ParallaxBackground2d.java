/*
 * Draws a solid colour and then a list of entities, each shifted by its own factor times one
 * parallax value per axis that the caller sets. Every draw hands both values to each attached
 * entity in attach order, so later entities cover earlier ones. Along an axis marked as repeated,
 * copies of the entity are tiled from at or before the view's start until its extent is filled.
 */
package com.brivato.manager;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.util.GLState;

/**
 * A background of entities shifted by a parallax value on both axes, each by its own factor.
 */
public class ParallaxBackground2d extends Background {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private final ArrayList<ParallaxBackground2dEntity> mParallaxEntities = new ArrayList<ParallaxBackground2dEntity>();
	/**
	 * Unscaled offsets shared by all entities; both start at 0 until setParallaxValue is called.
	 */
	private float mParallaxValueX;
	private float mParallaxValueY;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------

	public ParallaxBackground2d(final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	// ---------------------------------------------
	// GETTERS AND SETTERS
	// ---------------------------------------------

	public void setParallaxValue(final float pParallaxValueX, final float pParallaxValueY) {
		this.mParallaxValueX = pParallaxValueX;
		this.mParallaxValueY = pParallaxValueY;
	}

	public void attachParallaxEntity(final ParallaxBackground2dEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	// ---------------------------------------------
	// METHODS FROM SUPERCLASS
	// ---------------------------------------------

	@Override
	public void onDraw(final GLState pGLState, final Camera pCamera) {
		super.onDraw(pGLState, pCamera);
		for (final ParallaxBackground2dEntity parallaxEntity : this.mParallaxEntities) {
			parallaxEntity.onDraw(pGLState, pCamera, this.mParallaxValueX, this.mParallaxValueY);
		}
	}

	// ---------------------------------------------
	// INNER CLASSES
	// ---------------------------------------------

	public static class ParallaxBackground2dEntity {
		/**
		 * Multipliers applied to the shared value: 0 pins the entity, 1 moves it by the full
		 * value.
		 */
		private final float mParallaxFactorX;
		private final float mParallaxFactorY;
		private final IEntity mEntity;
		private final boolean mRepeatX;
		private final boolean mRepeatY;

		public ParallaxBackground2dEntity(final float pParallaxFactorX, final float pParallaxFactorY, final IEntity pEntity, final boolean pRepeatX, final boolean pRepeatY) {
			this.mParallaxFactorX = pParallaxFactorX;
			this.mParallaxFactorY = pParallaxFactorY;
			this.mEntity = pEntity;
			this.mRepeatX = pRepeatX;
			this.mRepeatY = pRepeatY;
		}

		/**
		 * Draws the entity shifted by factor × value on each axis; along a repeated axis the copies
		 * follow each other, one entity size apart, until the camera is covered.
		 */
		public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValueX, final float pParallaxValueY) {
			// Scaled size, so repeated copies abut even when the entity is scaled.
			final float width = this.mEntity.getWidth() * this.mEntity.getScaleX();
			final float height = this.mEntity.getHeight() * this.mEntity.getScaleY();
			// With repeat, the offset is wrapped into one width and moved back one width, so the
			// first copy starts at or before 0; Java's % keeps the sign, so value 250, factor 0.4,
			// width 100 gives 100 % 100 − 100 = −100, and value −130, factor 1 gives −30 − 100 =
			// −130.
			final float offsetX = this.mRepeatX ? (pParallaxValueX * this.mParallaxFactorX) % width - width : pParallaxValueX * this.mParallaxFactorX;
			final float offsetY = this.mRepeatY ? (pParallaxValueY * this.mParallaxFactorY) % height - height : pParallaxValueY * this.mParallaxFactorY;
			// Enough copies to pass the far edge: offset −100, width 100 and a 480-wide camera
			// give ceil(580 / 100) = 6 copies spanning −100 to 500; without repeat one copy is
			// drawn.
			final int countX = this.mRepeatX ? (int) Math.ceil((pCamera.getWidth() - offsetX) / width) : 1;
			final int countY = this.mRepeatY ? (int) Math.ceil((pCamera.getHeight() - offsetY) / height) : 1;
			for (int i = 0; i < countX; i++) {
				for (int j = 0; j < countY; j++) {
					pGLState.pushModelViewGLMatrix();
					// Pushing and popping around each copy keeps its translation from adding up
					// into the next copy or into later drawing.
					pGLState.translateModelViewGLMatrixf(offsetX + i * width, offsetY + j * height, 0);
					this.mEntity.onDraw(pGLState, pCamera);
					pGLState.popModelViewGLMatrix();
				}
			}
		}
	}
}
