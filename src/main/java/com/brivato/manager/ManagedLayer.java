package com.brivato.manager;

import org.andengine.entity.scene.CameraScene;

/**
 * A layer that SceneManager shows as a child scene of the camera's HUD. It has no background, so
 * the scene underneath shows through.
 */
public abstract class ManagedLayer extends CameraScene {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private boolean mHasLoaded = false;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------

	public ManagedLayer() {
		this.setBackgroundEnabled(false);
	}

	// ---------------------------------------------
	// METHODS
	// ---------------------------------------------

	/**
	 * The layer is loaded the first time it is shown only; every show calls onShowLayer.
	 */
	public void onShowManagedLayer() {
		if (!mHasLoaded) {
			mHasLoaded = true;
			onLoadLayer();
		}
		onShowLayer();
	}

	// ---------------------------------------------
	// ABSTRACTION
	// ---------------------------------------------

	public abstract void onLoadLayer();

	public abstract void onShowLayer();

	public abstract void onHideLayer();

	public abstract void onUnloadLayer();
}
