/*
 * Checks that the game-over layer's Again button starts a fresh game: from the menu into a game
 * left to end with no points, then a tap on the layer must bring in a different ActionGameScene at
 * score 0 whose birds move again.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brivato.GameWorld.Bird.Bird;
import com.brivato.GameWorld.Bird.BirdManager;
import com.brivato.Layer.OptionsLayer;
import com.brivato.manager.BaseScene;
import com.brivato.manager.SceneManager;
import com.brivato.scene.ActionGameScene;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgainTest {
	@Test
	public void againOnTheGameOverLayerStartsANewGame() {
		final GameDriver game = GameDriver.startToMenu();
		game.tap(240, 300);
		assertTrue(game.idleUntil(() -> game.scene() instanceof ActionGameScene, 1000));
		final BaseScene over = game.scene();
		// The layer counts as settled once its y is 400; up to 6 s of game time are allowed for
		// the untouched game to end.
		assertTrue(game.idleUntil(() -> OptionsLayer.getInstance().getY() == 400, 6000));
		// a score of 0 beats no best score
		assertFalse(game.activity.getSharedPreferences("sbird", Context.MODE_PRIVATE).contains("bestscore"));

		game.tap(312, 320);
		// Comparing with the earlier scene rules out the old game still being the current one.
		assertTrue(game.idleUntil(() -> game.scene() != over && game.scene() instanceof ActionGameScene, 1000));
		assertEquals(SceneManager.SceneType.SCENE_ACTIONGAME, SceneManager.getInstance().getCurrentSceneType());
		assertEquals(0, ((ActionGameScene) game.scene()).getScore());
		final List<Bird> birds = BirdManager.getInstance().getmBirds();
		// The list is fetched after the restart, and a bird past x 100 within 2 s shows the new
		// game is running.
		assertTrue(game.idleUntil(() -> !birds.isEmpty() && birds.get(0).getX() > 100, 2000));
	}
}
