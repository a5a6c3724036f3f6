/*
 * Checks bird spawning and speed in a new game: no birds at first, one appearing near the left
 * edge within a second, moving about 137 px per second of game time, and a second appearing at the
 * left while the first is still short of x 420.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivato.GameWorld.Bird.Bird;
import com.brivato.GameWorld.Bird.BirdManager;
import com.brivato.scene.ActionGameScene;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BirdsTest {
	@Test
	public void birdsAppearAtTheLeftAndMoveRightWithGameTime() {
		final GameDriver game = GameDriver.startToMenu();
		game.tap(240, 300);
		assertTrue(game.idleUntil(() -> game.scene() instanceof ActionGameScene, 500));
		final ArrayList<Bird> birds = BirdManager.getInstance().getmBirds();
		assertTrue(birds.isEmpty());

		assertTrue(game.idleUntil(() -> !birds.isEmpty(), 1000));
		final Bird first = birds.get(0);
		final float x0 = first.getX();
		assertTrue(first.isVisible());
		// The spawn point may sit a little off screen, so x from −20 to 3 is accepted.
		assertTrue(x0 >= -20 && x0 <= 3);

		// 440 px in 3.2 s: about 137 px a second
		game.idle(1000);
		final float x1 = first.getX();
		// The 12 px tolerance absorbs frame-by-frame stepping of the movement.
		assertEquals(137, x1 - x0, 12);
		game.idle(1000);
		assertEquals(137, first.getX() - x1, 12);
		assertEquals(1, birds.size());

		assertTrue(game.idleUntil(() -> birds.size() == 2, 1500));
		final float x2 = birds.get(1).getX();
		assertTrue(x2 >= -20 && x2 <= 3);
		// The first bird has kept moving since x1 but has not reached 420.
		assertTrue(first.getX() > x1 + 137 && first.getX() < 420);
	}
}
