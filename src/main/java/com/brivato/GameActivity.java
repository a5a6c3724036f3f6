/*
 * Boots the game through AndEngine's life-cycle callbacks, which run in a fixed order: engine
 * options with a fixed-portrait camera sized from ResourceManager, then ResourceManager setup,
 * then the splash scene, then a timer registered while the scene is populated. Each step must
 * report back through its callback or the engine does not move on to the next. The back key is
 * handed to whatever scene SceneManager holds as current.
 */
package com.brivato;

import android.view.KeyEvent;

import com.brivato.GameWorld.MyCamera;
import com.brivato.manager.ResourceManager;
import com.brivato.manager.SFXManager;
import com.brivato.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

/**
 * The start: shows the splash scene, and about 2 s later the menu with the looping music.
 */
public class GameActivity extends BaseGameActivity {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private MyCamera camera;

	// ---------------------------------------------
	// METHODS FROM SUPERCLASS
	// ---------------------------------------------

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Kept in a field because onCreateResources passes this same camera to ResourceManager.
		camera = new MyCamera(0, 0, ResourceManager.CAMERA_WIDTH, ResourceManager.CAMERA_HEIGHT, 0);
		// RatioResolutionPolicy keeps the camera's aspect ratio on any screen, leaving bars where
		// the display's ratio differs.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(ResourceManager.CAMERA_WIDTH, ResourceManager.CAMERA_HEIGHT), camera);
		// Music and sound are requested here, before the engine is built, so audio can be loaded
		// later.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Has to run before any scene is created, since the scenes read their font, regions and
		// vbom through ResourceManager.
		ResourceManager.prepareManager(mEngine, this, camera, this, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		// SceneManager receives the callback, so it, not this method, reports when the splash
		// scene is ready.
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// An engine update handler, so the 2 s are counted in engine updates, starting only once
		// population is done.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Unregistered first so the menu is built only once.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
				SFXManager.playMusic();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always goes to the current scene and is consumed, so the default handling never
		// sees it; every other key falls through.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
