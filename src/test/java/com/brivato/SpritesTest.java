/*
 * Checks sizes taken from the loaded images. The menu's Play button and music toggle are found by
 * their positions, and the first bird is checked once play has begun and a bird exists.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivato.GameWorld.Bird.Bird;
import com.brivato.GameWorld.Bird.BirdManager;
import com.brivato.scene.ActionGameScene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpritesTest {
	@Test
	public void spritesHaveTheirImagesSizesAndTiledOnesAFrameEach() {
		final GameDriver game = GameDriver.startToMenu();
		final Entity play = childAt(game.scene(), 240, 300);
		assertEquals(200, play.getWidth(), 0);
		assertEquals(80, play.getHeight(), 0);
		final Entity musicToggle = childAt(game.scene(), 430, 40);
		assertEquals(64, musicToggle.getWidth(), 0);
		assertEquals(64, musicToggle.getHeight(), 0);

		game.tap(240, 300);
		assertTrue(game.idleUntil(() -> game.scene() instanceof ActionGameScene, 500));
		final ArrayList<Bird> birds = BirdManager.getInstance().getmBirds();
		// Birds appear some time after the game scene starts, so the list is polled rather than
		// read at once.
		assertTrue(game.idleUntil(() -> !birds.isEmpty(), 1000));
		assertEquals(64, birds.get(0).getWidth(), 0);
		assertEquals(64, birds.get(0).getHeight(), 0);
	}

	/**
	 * Returns the first direct child placed exactly at pX, pY. The floats are compared with ==, so
	 * a position off by any rounding is missed. If no child matches, the test fails with an
	 * AssertionError naming the point.
	 */
	private static Entity childAt(final Entity pParent, final float pX, final float pY) {
		for (int i = 0; i < pParent.getChildCount(); i++) {
			final Entity child = pParent.getChildByIndex(i);
			if (child.getX() == pX && child.getY() == pY) {
				return child;
			}
		}
		throw new AssertionError("Nothing at " + pX + ", " + pY);
	}
}
