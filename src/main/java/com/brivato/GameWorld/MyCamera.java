/*
 * Zoom camera that, while a hero entity is set, keeps its centre at x 240. Whenever the hero comes
 * within 100 units below the centre y, it moves the centre so that gap is back to 100.
 */
package com.brivato.GameWorld;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.Entity;

public class MyCamera extends ZoomCamera
{
	// -----------------------------------
	// VARIABLES
	// -----------------------------------
	private Entity heroEntity;

	float local_x = 240;
	float local_y = 400;

	public MyCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float time)
	{
		super(pX, pY, pWidth, pHeight);
	}

	// -----------------------------------
	// METHODS FROM SUPERCLASS
	// -----------------------------------

	@Override
	public void onUpdate(final float pSecondsElapsed)
	{
		if (heroEntity != null)
		{
			//主角与镜头中心的距离小于100时，让镜头中心与主角保持100的距离
			if (this.getCenterY() - heroEntity.getY() < 100 && this.getCenterY() > heroEntity.getY())
			{
				local_y = heroEntity.getY() + 100;
			}

			this.setCenter(local_x, local_y);
		}

		// The new centre is set before the superclass update runs for this frame.
		super.onUpdate(pSecondsElapsed);
	}

	// -----------------------------------
	// GETTERS AND SETTERS
	// -----------------------------------

	public Entity getHeroEntity()
	{
		return heroEntity;
	}

	public void setHeroEntity(Entity heroEntity)
	{
		this.heroEntity = heroEntity;
		if (heroEntity == null)
		{
			// This only resets the stored target: with no hero, onUpdate skips setCenter, so the
			// camera stays put until a hero is set again.
			local_y = 400;
			local_x = 240;
		}
	}
}
