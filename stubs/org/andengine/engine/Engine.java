// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ticks on the main looper about every 16 ms with the real elapsed time: queued runnables, the
 * update handlers, the scene, then the camera (and its HUD). Nothing is drawn. As the content
 * view's touch listener it turns view pixels into camera coordinates: the HUD gets them as they
 * are, the scene with the camera's centre and zoom applied.
 */
public class Engine implements View.OnTouchListener, Runnable {
	private static final long TICK_MILLISECONDS = 16;

	private final Camera mCamera;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.remove(pUpdateHandler);
	}

	/** Runs at the start of the next tick. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this, TICK_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this);
	}

	/**
	 * Ticks are posted to the main looper, so game time passes only while a test idles that
	 * looper. AndEngine runs its updates on its own update thread and renders every frame, which
	 * never happens here.
	 */
	@Override
	public void run() {
		final long now = SystemClock.uptimeMillis();
		this.mHandler.postDelayed(this, TICK_MILLISECONDS);
		this.onUpdate((now - this.mLastTick) / 1000f);
		this.mLastTick = now;
	}

	protected void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
		this.mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		this.mUpdateHandlers.onUpdate(pSecondsElapsed);
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	/**
	 * Only the pointer at the action index is converted, and the whole view is stretched over the
	 * camera. This leaves out the letterboxing that AndEngine's ratio resolution policy can add
	 * around its surface.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		final int index = pMotionEvent.getActionIndex();
		final float x = pMotionEvent.getX(index) / pView.getWidth();
		final float y = 1 - pMotionEvent.getY(index) / pView.getHeight();
		int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			action = MotionEvent.ACTION_DOWN;
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			action = MotionEvent.ACTION_UP;
		}
		final int pointerID = pMotionEvent.getPointerId(index);
		final HUD hud = this.mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(new TouchEvent(x * this.mCamera.getCameraSceneWidth(), y * this.mCamera.getCameraSceneHeight(), action, pointerID, pMotionEvent))) {
			return true;
		}
		if (this.mScene != null) {
			this.mScene.onSceneTouchEvent(new TouchEvent(this.mCamera.getXMin() + x * this.mCamera.getWidth(), this.mCamera.getYMin() + y * this.mCamera.getHeight(), action, pointerID, pMotionEvent));
		}
		return true;
	}
}
