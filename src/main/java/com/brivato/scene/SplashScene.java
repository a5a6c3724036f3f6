/*
 * Shows one sprite from ResourceManager's splash region; back is ignored, and disposal detaches
 * and frees the sprite.
 */
package com.brivato.scene;

import com.brivato.manager.BaseScene;
import com.brivato.manager.SceneManager;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {
	private Sprite splash;

	@Override
	public void createScene() {
		// Centred on the camera.
		splash = new Sprite(camera.getCenterX(), camera.getCenterY(), resourceManager.splash_region, vbom);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_SPLASH;
	}

	@Override
	public void disposeScene() {
		// Detached first so the scene no longer holds the sprite that is freed next.
		splash.detachSelf();
		splash.dispose();
	}
}
