/*
 * Shows only the text Loading... at the camera centre in the shared font; back presses and
 * disposal do nothing.
 */
package com.brivato.scene;

import com.brivato.manager.BaseScene;
import com.brivato.manager.SceneManager;

import org.andengine.entity.text.Text;

public class LoadingScene extends BaseScene {
	@Override
	public void createScene() {
		attachChild(new Text(camera.getCenterX(), camera.getCenterY(), resourceManager.font, "Loading...", vbom));
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void disposeScene() {

	}
}
