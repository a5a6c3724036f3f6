/*
 * Lets the first bird fly until its x reaches 211, then closes the pipes on it. The score becomes
 * 1 at once and the bird is parked at -100, -1000, but the score text only shows 1 after more
 * idling. The burst leaves 25 pixel sprites, each with its own physics body. They spread over more
 * than 100 in x, and their mean y falls by more than 100 in a further 500. Once a pixel drops
 * below -100 it leaves mBirdPixels hidden and ignoring updates, and the body count keeps matching
 * the list.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.brivato.Customize.NinjaSprite;
import com.brivato.GameWorld.Bird.Bird;
import com.brivato.GameWorld.Bird.BirdManager;
import com.brivato.GameWorld.Registry;
import com.brivato.scene.ActionGameScene;

import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.Iterator;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquashTest {
	@Test
	public void squashedBirdScoresAndBurstsIntoPixelsThatFallAndAreRecycled() {
		final GameDriver game = GameDriver.startToMenu();
		game.tap(240, 300);
		assertTrue(game.idleUntil(() -> game.scene() instanceof ActionGameScene, 500));
		final ActionGameScene scene = Registry.sGameScene;
		// The score Text is reached by child index through three levels of the HUD, so changing
		// the HUD's attach order breaks this lookup.
		final Text scoreText = (Text) scene.mHud.getChildByIndex(0).getChildByIndex(0).getChildByIndex(0);
		assertTrue(game.idleUntil(() -> !BirdManager.getInstance().getmBirds().isEmpty(), 1000));
		final Bird bird = BirdManager.getInstance().getmBirds().get(0);

		// about 28 px more while the pipes close: they meet with the bird near x 240
		assertTrue(game.idleUntil(() -> bird.getX() >= 211, 2500));
		game.touch(MotionEvent.ACTION_DOWN, 240, 600);
		game.touch(MotionEvent.ACTION_UP, 240, 600);
		assertTrue(game.idleUntil(bird::isDead, 400));
		assertEquals(1, scene.getScore());
		assertEquals(-100, bird.getX(), 0);
		assertEquals(-1000, bird.getY(), 0);
		assertEquals("0", scoreText.getText().toString());

		game.idle(300);
		assertEquals("1", scoreText.getText().toString());
		// A copy, because pixels are removed from mBirdPixels while the test still follows them.
		final ArrayList<NinjaSprite> pixels = new ArrayList<NinjaSprite>(scene.mBirdPixels);
		assertEquals(25, pixels.size());
		assertEquals(25, count(scene.mPhysicsWorld.getBodies()));
		// born within 13 px of one another, they have flown apart
		final DoubleSummaryStatistics xs = pixels.stream().mapToDouble(NinjaSprite::getX).summaryStatistics();
		assertTrue(xs.getMax() - xs.getMin() > 100);

		final double meanY = pixels.stream().mapToDouble(NinjaSprite::getY).average().getAsDouble();
		game.idle(500);
		assertTrue(pixels.stream().mapToDouble(NinjaSprite::getY).average().getAsDouble() < meanY - 100);

		assertTrue(game.idleUntil(() -> pixels.stream().anyMatch(pixel -> pixel.getY() < -100), 2000));
		final NinjaSprite fallen = pixels.stream().filter(pixel -> pixel.getY() < -100).findFirst().get();
		assertTrue(game.idleUntil(() -> !scene.mBirdPixels.contains(fallen), 2100));
		assertFalse(fallen.isVisible());
		assertTrue(fallen.isIgnoreUpdate());
		assertTrue(scene.mBirdPixels.size() < 25);
		assertEquals(scene.mBirdPixels.size(), count(scene.mPhysicsWorld.getBodies()));
	}

	/**
	 * Counts by running the iterator to its end, so it cannot be used again afterwards.
	 */
	private static int count(final Iterator<?> pIterator) {
		int count = 0;
		for (; pIterator.hasNext(); pIterator.next()) {
			count++;
		}
		return count;
	}
}
