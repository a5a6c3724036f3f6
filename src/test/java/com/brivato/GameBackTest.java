/*
 * Checks that back during a game returns to the menu within 0.5 s and tears the game down: physics
 * world cleared, no children left and the scene disposed.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivato.manager.SceneManager;
import com.brivato.scene.ActionGameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameBackTest {
	@Test
	public void backKeyInTheGameTearsItDownAndReturnsToTheMenu() {
		final GameDriver game = GameDriver.startToMenu();
		game.tap(240, 300);
		game.idle(1000);
		// Held before back so the old scene can still be inspected after the manager moves on.
		final ActionGameScene actionGame = (ActionGameScene) game.scene();

		game.back();
		game.idle(500);
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		assertNull(actionGame.mPhysicsWorld);
		assertEquals(0, actionGame.getChildCount());
		assertTrue(actionGame.isDisposed());
	}
}
