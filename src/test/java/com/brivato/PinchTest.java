/*
 * Checks pinch zoom on the world select: with multitouch turned on, a second finger at y 300 moves
 * from 100 to 150 px away from the first. Zoom must reach 1.2 and stay there after both fingers
 * lift, and back to the menu must reset it to 1.
 */
package com.brivato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.brivato.manager.ResourceManager;
import com.brivato.manager.SceneManager;
import com.brivato.scene.WorldSelectScene;

import org.andengine.engine.camera.ZoomCamera;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinchTest {
	/**
	 * Pointer index 1 shifted into the action, so POINTER_DOWN and POINTER_UP refer to the second
	 * finger.
	 */
	private static final int SECOND = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

	@Test
	public void pinchZoomsTheWorldSelectWithinItsRangeAndBackResetsTheZoom() {
		// Set before the activity is built, so the engine finds multitouch supported when it
		// starts.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		final GameDriver game = GameDriver.startToMenu();
		SceneManager.getInstance().loadWorldScene(game.activity.getEngine());
		assertTrue(game.idleUntil(() -> game.scene() instanceof WorldSelectScene, 1000));
		final ZoomCamera camera = ResourceManager.getInstance().camera;

		game.view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 100, 300, 0));
		fingers(game, MotionEvent.ACTION_POINTER_DOWN | SECOND, 200);
		// The fingers spread from 100 to 120 px apart: 120 / 100 = 1.2.
		fingers(game, MotionEvent.ACTION_MOVE, 220);
		assertEquals(1.2f, camera.getZoomFactor(), 0.001f);
		// A spread of 150 px would give 1.5, yet 1.2 is still expected after release, so the zoom
		// stops at 1.2.
		fingers(game, MotionEvent.ACTION_MOVE, 250);
		fingers(game, MotionEvent.ACTION_POINTER_UP | SECOND, 250);
		game.view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 300, 0));
		game.idle(50);
		// Checked after both fingers lift and 50 ms pass, so ending the gesture keeps the zoom.
		assertEquals(1.2f, camera.getZoomFactor(), 0.001f);

		game.back();
		assertTrue(game.idleUntil(() -> SceneManager.getInstance().getCurrentSceneType() == SceneManager.SceneType.SCENE_MENU, 1000));
		// Exactly 1: leaving the world select resets the camera zoom.
		assertEquals(1, camera.getZoomFactor(), 0);
	}

	/** The first finger stays at view (100, 300); the second is at (pSecondX, 300). */
	private static void fingers(final GameDriver pGame, final int pAction, final float pSecondX) {
		// Pointer ids 0 and 1 match the pointer index set in the action, so the second finger is
		// the one that goes down and up.
		final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = (i == 0) ? 100 : pSecondX;
			coords[i].y = 300;
		}
		// The multi-pointer obtain form: pointer count 2, meta and button state 0, precision 1,
		// and device, edge flags, source and flags all 0.
		pGame.view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), pAction, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
		pGame.idle(50);
	}
}
