package com.brivato;

import static org.junit.Assert.assertEquals;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BestTest {
	@Test
	public void bestGrowsTheScoreBoardAndHidesItAfterFourSeconds() throws Exception {
		final GameDriver game = GameDriver.startToMenu();
		final Sprite bestBoard = (Sprite) GameDriver.field(game.scene(), "BestBoard");
		assertEquals(0, bestBoard.getScaleX(), 0);

		game.tap(50, 40);
		game.idle(300);
		assertEquals(1, bestBoard.getScaleX(), 0);

		game.idle(3000);
		assertEquals(1, bestBoard.getScaleX(), 0);
		game.idle(1200);
		assertEquals(0, bestBoard.getScaleX(), 0);
	}
}
