/*
 * Seeds a best score of 1000, then checks the menu's best-score board: hidden at scale 0 but
 * already showing 1000, full size after a tap near the top left, still shown later and hidden
 * again by the last check.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BestTest {
	@Test
	public void bestGrowsTheScoreBoardAndHidesItAfterFourSeconds() throws Exception {
		// commit writes synchronously, so the menu built afterwards already reads 1000.
		RuntimeEnvironment.getApplication().getSharedPreferences("sbird", Context.MODE_PRIVATE).edit().putInt("bestscore", 1000).commit();
		final GameDriver game = GameDriver.startToMenu();
		final Sprite bestBoard = (Sprite) GameDriver.field(game.scene(), "BestBoard");
		assertEquals(0, bestBoard.getScaleX(), 0);
		assertEquals("1000", ((Text) bestBoard.getChildByIndex(0)).getText().toString());

		game.tap(50, 40);
		game.idle(300);
		assertEquals(1, bestBoard.getScaleX(), 0);

		// With the tap's own 200 ms, the checks fall about 3.5 s and 4.7 s after the press, either
		// side of a hide at roughly four seconds.
		game.idle(3000);
		assertEquals(1, bestBoard.getScaleX(), 0);
		game.idle(1200);
		assertEquals(0, bestBoard.getScaleX(), 0);
	}
}
