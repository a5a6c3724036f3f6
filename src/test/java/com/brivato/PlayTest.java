/*
 * Taps Play on the menu. The scene manager must pass through the loading scene and reach the
 * action game after 300 of idling, and the "sbird" preferences must then hold level 1 and chapter
 * 1.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivato.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	@Test
	public void playGoesThroughLoadingToTheGameAtLevelOne() {
		final GameDriver game = GameDriver.startToMenu();
		game.tap(240, 300);
		assertEquals(SceneManager.SceneType.SCENE_LOADING, SceneManager.getInstance().getCurrentSceneType());

		game.idle(300);
		assertEquals(SceneManager.SceneType.SCENE_ACTIONGAME, SceneManager.getInstance().getCurrentSceneType());
		final SharedPreferences preferences = game.activity.getSharedPreferences("sbird", Context.MODE_PRIVATE);
		// The default of 0 would show that the key was never written.
		assertEquals(1, preferences.getInt("currentlevel", 0));
		assertEquals(1, preferences.getInt("currentchapter", 0));
	}
}
