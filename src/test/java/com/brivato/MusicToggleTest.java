/*
 * Checks the menu's music button: the first tap at (430, 40) stops the music, mutes sounds, stores
 * 1 under both switches and shows tile 1; the second tap reverses all of it, storing 0 and showing
 * tile 0.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivato.manager.ResourceManager;
import com.brivato.manager.SFXManager;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicToggleTest {
	@Test
	public void musicButtonMutesAndUnmutesMusicAndSoundsAndStoresIt() throws Exception {
		final GameDriver game = GameDriver.startToMenu();
		final SharedPreferences preferences = game.activity.getSharedPreferences("sbird", Context.MODE_PRIVATE);
		final ITiledTextureRegion frames = ResourceManager.getInstance().MusicToggleTiledTextureRegion;
		// Tile 0 at the start, while the music is on.
		assertEquals(0, frames.getCurrentTileIndex());

		game.tap(430, 40);
		assertFalse(GameDriver.music().isPlaying());
		assertTrue(SFXManager.isSoundMuted());
		// −1 as the default means a missing key fails the check instead of passing as a stored
		// value.
		assertEquals(1f, preferences.getFloat("musicswitch", -1), 0);
		assertEquals(1f, preferences.getFloat("soundswitch", -1), 0);
		assertEquals(1, frames.getCurrentTileIndex());

		game.tap(430, 40);
		assertTrue(GameDriver.music().isPlaying());
		assertFalse(SFXManager.isSoundMuted());
		assertEquals(0f, preferences.getFloat("musicswitch", -1), 0);
		assertEquals(0f, preferences.getFloat("soundswitch", -1), 0);
		assertEquals(0, frames.getCurrentTileIndex());
	}
}
