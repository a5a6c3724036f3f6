/*
 * Saves a best score of 7 before the game starts, then taps the share button at 430, 125 on the
 * menu. The started intent must be a chooser wrapping a send intent whose text begins with that
 * score and ends with this package's details id.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	@Test
	public void shareStartsAChooserWithTheBestScore() {
		RuntimeEnvironment.getApplication().getSharedPreferences("sbird", Context.MODE_PRIVATE).edit().putInt("bestscore", 7).commit();
		final GameDriver game = GameDriver.startToMenu();
		game.tap(430, 125);

		// Robolectric hands back and removes the next intent the activity started, or null if the
		// tap started nothing.
		final Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		final String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.startsWith("7 Birds"));
		assertTrue(text, text.endsWith("details?id=com.brivato"));
	}
}
