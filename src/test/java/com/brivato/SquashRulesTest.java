/*
 * Sets five birds still at y 400 and x 230, 270, 290, 200 and 150, then closes the pipes once with
 * a touch at x 240. The birds at 230 and 270 die and score 2, the one at 290 is untouched, the one
 * at 200 is only damaged and the one at 150 is untouched. So a bird 30 right of 240 is killed
 * while one 40 to the left only takes damage.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.brivato.GameWorld.Bird.Bird;
import com.brivato.GameWorld.Bird.BirdManager;
import com.brivato.GameWorld.Registry;
import com.brivato.scene.ActionGameScene;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquashRulesTest {
	@Test
	public void closingPipesJudgeEachBirdByItsSideAndDistanceFromTheCentre() {
		final GameDriver game = GameDriver.startToMenu();
		game.tap(240, 300);
		assertTrue(game.idleUntil(() -> game.scene() instanceof ActionGameScene, 500));
		final ArrayList<Bird> birds = BirdManager.getInstance().getmBirds();
		assertTrue(game.idleUntil(() -> !birds.isEmpty(), 1000));
		final float[] xs = { 230, 270, 290, 200, 150 };
		// One bird already exists, so four more make the five that xs places.
		for (int i = 1; i < xs.length; i++) {
			BirdManager.getInstance().createBirds();
		}
		// held still where the pipes will meet them
		for (int i = 0; i < xs.length; i++) {
			birds.get(i).clearEntityModifiers();
			birds.get(i).setPosition(xs[i], 400);
		}
		final Bird centre = birds.get(0), rightNear = birds.get(1), rightFar = birds.get(2), leftNear = birds.get(3), leftFar = birds.get(4);

		game.touch(MotionEvent.ACTION_DOWN, 240, 600);
		game.touch(MotionEvent.ACTION_UP, 240, 600);
		game.idle(250);
		assertTrue(centre.isDead());
		assertTrue(rightNear.isDead());
		assertEquals(2, Registry.sGameScene.getScore());
		assertFalse(rightFar.isDead() || rightFar.isDamaged());
		assertTrue(leftNear.isDamaged() && !leftNear.isDead());
		assertFalse(leftFar.isDead() || leftFar.isDamaged());
	}
}
