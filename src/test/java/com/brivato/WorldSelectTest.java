/*
 * Loads the world select scene from the menu and checks that its first child is a TMX layer of 800
 * by 480. A one-finger drag must move the camera, and back must return to the menu with the camera
 * centred at 240, 400 again.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.brivato.manager.ResourceManager;
import com.brivato.manager.SceneManager;
import com.brivato.scene.WorldSelectScene;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.entity.Entity;
import org.andengine.extension.tmx.TMXLayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorldSelectTest {
	@Test
	public void worldSelectShowsTheMapPansWithADragAndGoesBackToTheMenu() {
		final GameDriver game = GameDriver.startToMenu();
		SceneManager.getInstance().loadWorldScene(game.activity.getEngine());
		assertTrue(game.idleUntil(() -> game.scene() instanceof WorldSelectScene, 1000));
		final Entity layer = game.scene().getChildByIndex(0);
		assertTrue(layer instanceof TMXLayer);
		assertEquals(800, layer.getWidth(), 0);
		assertEquals(480, layer.getHeight(), 0);

		final ZoomCamera camera = ResourceManager.getInstance().camera;
		final float centerX = camera.getCenterX();
		final float centerY = camera.getCenterY();
		// The finger moves 80 left and 40 down in view pixels, where y grows downwards. The camera
		// centre must end 20 higher in x and 10 higher in y.
		drag(game, MotionEvent.ACTION_DOWN, 200, 300);
		drag(game, MotionEvent.ACTION_MOVE, 120, 340);
		drag(game, MotionEvent.ACTION_UP, 120, 340);
		assertEquals(centerX + 20, camera.getCenterX(), 0.01f);
		assertEquals(centerY + 10, camera.getCenterY(), 0.01f);

		game.back();
		assertTrue(game.idleUntil(() -> SceneManager.getInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_MENU, 1000));
		assertEquals(240, camera.getCenterX(), 0);
		assertEquals(400, camera.getCenterY(), 0);
	}

	/** One finger at view pixels, then some game time. */
	private static void drag(final GameDriver pGame, final int pAction, final float pViewX, final float pViewY) {
		// The values go into the MotionEvent unchanged, with down time 0 and the current uptime as
		// event time, so the engine's touch listener does the conversion to scene coordinates.
		pGame.view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), pAction, pViewX, pViewY, 0));
		pGame.idle(50);
	}
}
