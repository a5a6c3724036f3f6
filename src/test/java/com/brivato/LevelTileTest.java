/*
 * Checks that a tap on an unlocked tile in world 1's level select starts a game and stores the
 * chosen level and chapter in preferences.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivato.manager.SceneManager;
import com.brivato.scene.ActionGameScene;
import com.brivato.scene.levelSelectScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelTileTest {
	@Test
	public void anUnlockedTileStartsTheGameAtItsLevel() {
		final GameDriver game = GameDriver.startToMenu();
		SceneManager.getInstance().LoadWorld(1);
		assertTrue(game.idleUntil(() -> game.scene() instanceof levelSelectScene, 1000));

		// (400, 300) is index 2 of the y 300 row, labelled 3, matching the currentlevel of 3
		// expected below; chapter 1 is world 1.
		game.tap(400, 300);
		assertTrue(game.idleUntil(() -> game.scene() instanceof ActionGameScene, 1000));
		assertEquals(SceneManager.SceneType.SCENE_ACTIONGAME, SceneManager.getInstance().getCurrentSceneType());
		final SharedPreferences preferences = game.activity.getSharedPreferences("sbird", Context.MODE_PRIVATE);
		assertEquals(3, preferences.getInt("currentlevel", 0));
		assertEquals(1, preferences.getInt("currentchapter", 0));
	}
}
