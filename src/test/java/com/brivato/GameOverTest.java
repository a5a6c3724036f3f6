/*
 * Plays one game to its end: it waits for the first bird to reach x 213, taps low on the screen to
 * score one point, and lets the game end. It then checks that the beaten best of 1 is stored, that
 * the layer settles at y 400 with the birds frozen under it, and that a tap on the layer's menu
 * button returns to the menu.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brivato.GameWorld.Bird.Bird;
import com.brivato.GameWorld.Bird.BirdManager;
import com.brivato.GameWorld.Registry;
import com.brivato.Layer.OptionsLayer;
import com.brivato.manager.SceneManager;
import com.brivato.scene.ActionGameScene;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	@Test
	public void aBirdAtTheEndSavesTheBeatenBestScoreAndHaltsTheGameUnderTheLayerWhoseMenuLeaves() {
		final GameDriver game = GameDriver.startToMenu();
		game.tap(240, 300);
		assertTrue(game.idleUntil(() -> game.scene() instanceof ActionGameScene, 1000));
		final List<Bird> birds = BirdManager.getInstance().getmBirds();

		assertTrue(game.idleUntil(() -> !birds.isEmpty() && birds.get(0).getX() >= 213, 5000));
		// The tap is timed by the bird's x; the score must reach exactly 1 within 0.5 s.
		game.tap(100, 600);
		assertTrue(game.idleUntil(() -> Registry.sGameScene.getScore() == 1, 500));

		final OptionsLayer layer = OptionsLayer.getInstance();
		assertTrue(game.idleUntil(() -> SceneManager.getInstance().isLayerShown, 6000));
		// With no stored best the default 0 would be read, so 1 shows the new best was saved.
		assertEquals(1, game.activity.getSharedPreferences("sbird", Context.MODE_PRIVATE).getInt("bestscore", 0));
		assertTrue(game.idleUntil(() -> layer.getY() == 400, 500));
		final List<Float> halted = birdXs(birds);
		game.idle(1000);
		// Equal snapshots 1 s of game time apart mean no bird moved: the game is halted under the
		// layer.
		assertEquals(halted, birdXs(birds));

		game.tap(168, 320);
		assertTrue(game.idleUntil(() -> SceneManager.getInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_MENU, 1000));
	}

	/**
	 * Copies each x into a new list, so later positions can be compared against this snapshot.
	 */
	private static List<Float> birdXs(final List<Bird> pBirds) {
		final List<Float> xs = new ArrayList<Float>();
		for (final Bird bird : pBirds) {
			xs.add(bird.getX());
		}
		return xs;
	}
}
