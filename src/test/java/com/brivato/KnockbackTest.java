/*
 * Checks knockback: once the first bird nears x 160, a press closes the pipes on it, and the bird
 * must turn damaged, blink its red icon at least four times in 40 frames and be pushed left
 * without dying or scoring, then move on. A second part damages the bird by hand at (200, 320) and
 * checks that no frame afterwards moves it 30 px or more vertically.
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

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KnockbackTest {
	@Test
	public void pipesClosingJustRightOfABirdKnockItBackBlinking() {
		final GameDriver game = GameDriver.startToMenu();
		game.tap(240, 300);
		assertTrue(game.idleUntil(() -> game.scene() instanceof ActionGameScene, 500));
		assertTrue(game.idleUntil(() -> !BirdManager.getInstance().getmBirds().isEmpty(), 1000));
		final Bird bird = BirdManager.getInstance().getmBirds().get(0);
		final Entity damageIcon = bird.getChildByIndex(0);
		// The icon is pure red in its red and green channels and starts hidden.
		assertEquals(1, damageIcon.getColor().getRed(), 0);
		assertEquals(0, damageIcon.getColor().getGreen(), 0);
		assertFalse(damageIcon.isVisible());

		// about 28 px more while the pipes close: they meet with the bird near x 190
		assertTrue(game.idleUntil(() -> bird.getX() >= 160, 2000));
		// Down and up with no game time between, unlike tap, so the pipes start closing at once.
		game.touch(MotionEvent.ACTION_DOWN, 240, 600);
		game.touch(MotionEvent.ACTION_UP, 240, 600);
		assertTrue(game.idleUntil(bird::isDamaged, 400));

		float leftmost = bird.getX();
		int blinks = 0;
		// 40 frames of 16 ms, about 0.64 s, counting each change in the icon's visibility as a
		// blink and keeping the leftmost x reached.
		for (int tick = 0; tick < 40; tick++) {
			final boolean shown = damageIcon.isVisible();
			game.idle(16);
			leftmost = Math.min(leftmost, bird.getX());
			blinks += (shown != damageIcon.isVisible()) ? 1 : 0;
		}
		// met at 160..217, thrown back 165..286
		assertTrue(leftmost > 160 - 286 && leftmost < 217 - 165);
		assertTrue(blinks >= 4);
		assertFalse(bird.isDead());
		assertEquals(0, Registry.sGameScene.getScore());

		game.idle(500);
		// After the throw the bird must be moving forward again, more than 50 px in 0.5 s.
		assertTrue(bird.getX() > leftmost + 50);

		// knocked back from the line at 320 down 50..80: the hop on starts where it was left
		bird.setPosition(200, 320);
		bird.birdDamage();
		game.idle(500);
		float lastY = bird.getY();
		float steepest = 0;
		for (int tick = 0; tick < 25; tick++) {
			game.idle(16);
			steepest = Math.max(steepest, Math.abs(bird.getY() - lastY));
			lastY = bird.getY();
		}
		// The failure message carries the measured step, so a jump shows its size.
		assertTrue(String.valueOf(steepest), steepest < 30);
	}
}
