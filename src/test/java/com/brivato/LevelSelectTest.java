/*
 * From the world select, loads world 1 and checks its level select: ten tiles in two rows of five,
 * labelled 1 to 7 and then Locked. A tap on a locked tile turns the background red and keeps the
 * scene, and back returns to the world select. World 2 gives an empty level select that back also
 * leaves.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivato.LevelSelect.LevelSelectorMap;
import com.brivato.manager.BaseScene;
import com.brivato.manager.SceneManager;
import com.brivato.scene.WorldSelectScene;
import com.brivato.scene.levelSelectScene;

import org.andengine.entity.text.Text;
import org.andengine.util.adt.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	@Test
	public void levelSelectFromTheWorldsShowsATilePerLevelObjectRefusesALockedOneAndGoesBack() {
		final GameDriver game = GameDriver.startToMenu();
		SceneManager.getInstance().loadWorldScene(game.activity.getEngine());
		assertTrue(game.idleUntil(() -> game.scene() instanceof WorldSelectScene, 1000));
		SceneManager.getInstance().LoadWorld(1);
		assertTrue(game.idleUntil(() -> game.scene() instanceof levelSelectScene, 1000));
		final BaseScene levels = game.scene();
		// The tile map is taken as child 1 of the scene, so this check depends on that child
		// order.
		final LevelSelectorMap tiles = (LevelSelectorMap) levels.getChildByIndex(1);
		assertEquals(10, tiles.getChildCount());
		for (int i = 0; i < 10; i++) {
			final LevelSelectorMap.LevelTile tile = (LevelSelectorMap.LevelTile) tiles.getChildByIndex(i);
			// Columns start at x 200 and step by 100; the first five tiles sit at y 300, the rest
			// at y 150.
			assertEquals(200 + 100 * (i % 5), tile.getX(), 0);
			assertEquals(i < 5 ? 300 : 150, tile.getY(), 0);
			assertEquals(i < 7 ? String.valueOf(i + 1) : "Locked", ((Text) tile.getChildByIndex(0)).getText().toString());
		}

		// (400, 150) is the third column of the y 150 row, index 7, the first Locked tile.
		game.tap(400, 150);
		final Color background = levels.getBackground().getColor();
		assertEquals(1, background.getRed(), 0);
		assertEquals(0, background.getGreen(), 0);
		assertEquals(0, background.getBlue(), 0);
		game.idle(500);
		// The very same scene object, so a locked tile starts nothing.
		assertSame(levels, game.scene());

		game.back();
		assertTrue(game.idleUntil(() -> game.scene() instanceof WorldSelectScene, 1000));

		// world 2 has no map: an empty level select that goes back
		SceneManager.getInstance().LoadWorld(2);
		assertTrue(game.idleUntil(() -> game.scene() instanceof levelSelectScene, 1000));
		game.back();
		assertTrue(game.idleUntil(() -> game.scene() instanceof WorldSelectScene, 1000));
	}
}
