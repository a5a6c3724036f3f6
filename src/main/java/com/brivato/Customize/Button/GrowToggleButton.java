package com.brivato.Customize.Button;

import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * A GrowButton whose tiled region shows tile 0 while its state is on and tile 1 while it is off.
 * The state follows checkState() once the click has run.
 */
public abstract class GrowToggleButton extends GrowButton
{
	private final ITiledTextureRegion mTiledTextureRegion;

	public GrowToggleButton(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final boolean pInitialState)
	{
		super(pX, pY, pTiledTextureRegion);
		mTiledTextureRegion = pTiledTextureRegion;
		showState(pInitialState);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		showState(checkState());
	}

	private void showState(final boolean pState)
	{
		mTiledTextureRegion.setCurrentTileIndex(pState ? 0 : 1);
	}

	public abstract boolean checkState();
}
