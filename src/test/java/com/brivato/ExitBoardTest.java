/*
 * Drives the menu's exit board through the camera HUD, whose first three children the test takes
 * as backdrop, board and tile strip. A tap at (240, 200) and later the back key slide the board in
 * from the right and the tiles into view; the NO button slides both out, and a tap on the first
 * tile must start a store view intent.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brivato.Customize.ADboard;
import com.brivato.manager.ResourceManager;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitBoardTest {
	@Test
	public void exitAndBackSlideTheBoardInNoSlidesItOutAndATileOpensTheStore() {
		final GameDriver game = GameDriver.startToMenu();
		final HUD hud = ResourceManager.getInstance().camera.getHUD();
		final Entity backdrop = hud.getChildByIndex(0);
		final Entity board = hud.getChildByIndex(1);
		final Entity tiles = hud.getChildByIndex(2);
		assertTrue(tiles instanceof ADboard);
		// Shown and hidden board x: its centre half a width inside or outside the edge at 480, so
		// it sits flush inside or fully past it.
		final float boardIn = 480 - board.getWidth() * 0.5f;
		final float boardOut = 480 + board.getWidth() * 0.5f;
		// Shown tile strip y: its centre 450 below 800 plus half its height; hidden, it sits 550
		// higher, as the NO check below expects.
		final float tilesIn = 800 + tiles.getHeight() * 0.5f - 450;
		assertEquals(boardOut, board.getX(), 0);

		game.tap(240, 200);
		game.idle(1000);
		assertTrue(ADboard.isexitmenushowed);
		assertEquals(boardIn, board.getX(), 0);
		assertEquals(tilesIn, tiles.getY(), 0);
		// While the board is shown the backdrop is centred at (240, 400).
		assertEquals(240, backdrop.getX(), 0);
		assertEquals(400, backdrop.getY(), 0);

		// NO: a child of the board at 70% of its width and 40% of its height
		game.tap(board.getX() - board.getWidth() * 0.5f + board.getWidth() * 0.7f, board.getY() - board.getHeight() * 0.5f + board.getHeight() * 0.4f);
		game.idle(1000);
		assertFalse(ADboard.isexitmenushowed);
		assertEquals(boardOut, board.getX(), 0);
		assertEquals(tilesIn + 550, tiles.getY(), 0);

		game.back();
		game.idle(1100);
		assertTrue(ADboard.isexitmenushowed);
		assertEquals(boardIn, board.getX(), 0);
		assertEquals(tilesIn, tiles.getY(), 0);

		final Entity tile = tiles.getChildByIndex(0);
		// Tile positions are relative to the strip's lower-left corner, so the strip's centre
		// minus half its size is added to reach scene coordinates.
		game.tap(tiles.getX() - tiles.getWidth() * 0.5f + tile.getX(), tiles.getY() - tiles.getHeight() * 0.5f + tile.getY());
		// Robolectric records started activities instead of launching them, so the intent can be
		// read back.
		final Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("market://"));
	}
}
