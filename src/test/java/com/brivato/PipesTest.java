/*
 * Starts play with the tap on the Play button and follows the two pipes, which rest at 440 and
 * -440 in their parent. A touch at 240, 600 sets them closing. A second touch while they close
 * must leave that motion as it is, and after further idling both pipes are back at rest.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.brivato.GameWorld.Registry;
import com.brivato.scene.ActionGameScene;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PipesTest {
	@Test
	public void aTapClosesTheOpenPipesAndATapOnClosedPipesDoesNothing() {
		final GameDriver game = GameDriver.startToMenu();
		game.tap(240, 300);
		assertTrue(game.idleUntil(() -> game.scene() instanceof ActionGameScene, 500));
		final Entity top = Registry.sGameWorld.getPipe().getTopPipe();
		final Entity bottom = Registry.sGameWorld.getPipe().getChildByIndex(1);
		assertEquals(440, top.getY(), 0);
		assertEquals(-440, bottom.getY(), 0);

		game.touch(MotionEvent.ACTION_DOWN, 240, 600);
		game.touch(MotionEvent.ACTION_UP, 240, 600);
		game.idle(96);
		assertTrue(top.getY() > 266 && top.getY() < 300);

		// pipes closing: this tap must not start them again
		game.touch(MotionEvent.ACTION_DOWN, 240, 600);
		game.touch(MotionEvent.ACTION_UP, 240, 600);
		game.idle(96);
		// With 96 idled after each touch, 192 in all, the pipes stand at about 265 and -265,
		// within 1.
		assertEquals(265, top.getY(), 1);
		assertEquals(-265, bottom.getY(), 1);

		game.idle(320);
		assertEquals(440, top.getY(), 0);
		assertEquals(-440, bottom.getY(), 0);
	}
}
