// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

/**
 * Follows the first pointer that goes down until it goes up, and tells the listener how far it
 * moved since the event before: started (0, 0) on its down, each move, finished on its up. Other
 * pointers are ignored. A subclass decides what units the distances are in.
 */
public abstract class ScrollDetector {
	private static final int NO_POINTER = -1;

	private final IScrollDetectorListener mScrollDetectorListener;
	private final float[] mPosition = new float[2];
	private boolean mEnabled = true;
	private int mPointerID = ScrollDetector.NO_POINTER;
	private float mLastX;
	private float mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		this.mScrollDetectorListener = pScrollDetectorListener;
	}

	public boolean isEnabled() {
		return this.mEnabled;
	}

	/** Disabling finishes a scroll under way (with 0, 0); while disabled every event is ignored. */
	public void setEnabled(final boolean pEnabled) {
		this.mEnabled = pEnabled;
		if (!pEnabled) {
			this.finish(0, 0);
		}
	}

	/** Returns whether the event belonged to the followed pointer. */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		if (!this.mEnabled) {
			return false;
		}
		final int pointerID = pTouchEvent.getPointerID();
		switch (pTouchEvent.getAction()) {
			case MotionEvent.ACTION_DOWN:
				final MotionEvent motionEvent = pTouchEvent.getMotionEvent();
				if (motionEvent != null && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
					// The first finger of a new gesture: one still followed went up unseen.
					this.finish(0, 0);
				}
				if (this.mPointerID != ScrollDetector.NO_POINTER || !this.getPosition(pTouchEvent, pointerID, this.mPosition)) {
					return false;
				}
				this.mPointerID = pointerID;
				this.mLastX = this.mPosition[0];
				this.mLastY = this.mPosition[1];
				this.mScrollDetectorListener.onScrollStarted(this, pointerID, 0, 0);
				return true;
			case MotionEvent.ACTION_MOVE:
				if (this.mPointerID == ScrollDetector.NO_POINTER || !this.getPosition(pTouchEvent, this.mPointerID, this.mPosition)) {
					return false;
				}
				final float distanceX = this.mPosition[0] - this.mLastX;
				final float distanceY = this.mPosition[1] - this.mLastY;
				this.mLastX = this.mPosition[0];
				this.mLastY = this.mPosition[1];
				this.mScrollDetectorListener.onScroll(this, this.mPointerID, distanceX, distanceY);
				return true;
			case MotionEvent.ACTION_UP:
				if (this.mPointerID == ScrollDetector.NO_POINTER || pointerID != this.mPointerID) {
					return false;
				}
				if (this.getPosition(pTouchEvent, pointerID, this.mPosition)) {
					this.finish(this.mPosition[0] - this.mLastX, this.mPosition[1] - this.mLastY);
				} else {
					this.finish(0, 0);
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				if (this.mPointerID == ScrollDetector.NO_POINTER) {
					return false;
				}
				this.finish(0, 0);
				return true;
			default:
				return false;
		}
	}

	/**
	 * Puts the pointer's position in this detector's units into pPosition, or returns false if the
	 * event does not tell where that pointer is.
	 */
	protected abstract boolean getPosition(final TouchEvent pTouchEvent, final int pPointerID, final float[] pPosition);

	private void finish(final float pDistanceX, final float pDistanceY) {
		final int pointerID = this.mPointerID;
		if (pointerID != ScrollDetector.NO_POINTER) {
			this.mPointerID = ScrollDetector.NO_POINTER;
			this.mScrollDetectorListener.onScrollFinished(this, pointerID, pDistanceX, pDistanceY);
		}
	}

	public interface IScrollDetectorListener {
		void onScrollStarted(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScroll(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		void onScrollFinished(ScrollDetector pScrollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
