/*
 * Creates the game directly and checks that the engine shows the splash scene. After 1000 of
 * idling and a back press, the splash is still current with one child. After 2000 more, the menu
 * has replaced it, the splash is left with no children and the music is playing.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivato.manager.BaseScene;
import com.brivato.manager.SceneManager;
import com.brivato.scene.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashLeadsToTheMenuWithMusicAndIgnoresTheBackKey() throws Exception {
		final GameDriver game = new GameDriver();
		final BaseScene splash = game.scene();
		assertTrue(splash instanceof SplashScene);
		assertSame(splash, game.activity.getEngine().getScene());

		game.idle(1000);
		game.back();
		assertSame(splash, game.scene());
		assertEquals(SceneManager.SceneType.SCENE_SPLASH, SceneManager.getInstance().getCurrentSceneType());
		assertEquals(1, splash.getChildCount());

		game.idle(2000);
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		assertSame(game.scene(), game.activity.getEngine().getScene());
		assertEquals(0, splash.getChildCount());
		assertTrue(GameDriver.music().isPlaying());
	}
}
