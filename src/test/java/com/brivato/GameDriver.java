package com.brivato;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.brivato.manager.BaseScene;
import com.brivato.manager.ResourceManager;
import com.brivato.manager.SFXManager;
import com.brivato.manager.SceneManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.robolectric.Robolectric;

/**
 * Starts GameActivity under Robolectric and drives it as a player would: game time on the main
 * looper, touches on the content view at scene coordinates, the back key.
 */
final class GameDriver {
	final GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
	final View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

	/** From the start through the splash to the menu. */
	static GameDriver startToMenu() {
		final GameDriver game = new GameDriver();
		game.idle(2500);
		return game;
	}

	void idle(final long pMilliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	/** Runs game time until the condition holds, for at most pMilliseconds; returns the condition. */
	boolean idleUntil(final BooleanSupplier pCondition, final long pMilliseconds) {
		for (long waited = 0; waited < pMilliseconds && !pCondition.getAsBoolean(); waited += 16) {
			idle(16);
		}
		return pCondition.getAsBoolean();
	}

	BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	/** A touch at scene coordinates, through the camera's centre and zoom. */
	void touch(final int pAction, final float pX, final float pY) {
		final Camera camera = ResourceManager.getInstance().camera;
		final float viewX = (pX - camera.getXMin()) / camera.getWidth() * view.getWidth();
		final float viewY = (1 - (pY - camera.getYMin()) / camera.getHeight()) * view.getHeight();
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), pAction, viewX, viewY, 0));
	}

	/** Down and up with some game time between, so buttons that grow on a press can follow. */
	void tap(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		idle(100);
		touch(MotionEvent.ACTION_UP, pX, pY);
		idle(100);
	}

	/** A field the game keeps to itself, of an object or (with a class) a static one. */
	static Object field(final Object pOwner, final String pName) throws ReflectiveOperationException {
		final Class<?> type = (pOwner instanceof Class) ? (Class<?>) pOwner : pOwner.getClass();
		final Field field = type.getDeclaredField(pName);
		field.setAccessible(true);
		return field.get(pOwner);
	}

	static Music music() throws ReflectiveOperationException {
		return (Music) field(SFXManager.class, "mMusic");
	}

	void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
