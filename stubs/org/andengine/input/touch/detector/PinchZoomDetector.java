// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

/**
 * Follows two pointers through the events' MotionEvents, in view pixels. A pinch starts when a
 * second pointer goes down, on a move reports the pointers' distance divided by their distance
 * at the start, and finishes with the last reported factor (1 if none) when either goes up.
 * Further pointers are ignored.
 */
public class PinchZoomDetector {
	private static final int NO_POINTER = -1;

	private final IPinchZoomDetectorListener mPinchZoomDetectorListener;
	private boolean mZooming;
	private int mPointerID1 = PinchZoomDetector.NO_POINTER;
	private int mPointerID2 = PinchZoomDetector.NO_POINTER;
	private float mStartDistance;
	private float mZoomFactor;

	public PinchZoomDetector(final IPinchZoomDetectorListener pPinchZoomDetectorListener) {
		this.mPinchZoomDetectorListener = pPinchZoomDetectorListener;
	}

	public boolean isZooming() {
		return this.mZooming;
	}

	/** Returns whether the event started, moved or finished a pinch. */
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final MotionEvent motionEvent = pTouchEvent.getMotionEvent();
		if (motionEvent == null) {
			return false;
		}
		switch (motionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// The first finger of a new gesture: a pinch still under way lost its pointers unseen.
				return this.finish(pTouchEvent);
			case MotionEvent.ACTION_POINTER_DOWN:
				return !this.mZooming && this.start(pTouchEvent, motionEvent);
			case MotionEvent.ACTION_MOVE:
				if (!this.mZooming) {
					return false;
				}
				final int index1 = motionEvent.findPointerIndex(this.mPointerID1);
				final int index2 = motionEvent.findPointerIndex(this.mPointerID2);
				if (index1 < 0 || index2 < 0) {
					return this.finish(pTouchEvent);
				}
				this.mZoomFactor = PinchZoomDetector.getDistance(motionEvent, index1, index2) / this.mStartDistance;
				this.mPinchZoomDetectorListener.onPinchZoom(this, pTouchEvent, this.mZoomFactor);
				return true;
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_UP:
				final int pointerID = pTouchEvent.getPointerID();
				return (pointerID == this.mPointerID1 || pointerID == this.mPointerID2) && this.finish(pTouchEvent);
			case MotionEvent.ACTION_CANCEL:
				return this.finish(pTouchEvent);
			default:
				return false;
		}
	}

	/** With the pointer that went down and the lowest-index one of the others. */
	private boolean start(final TouchEvent pTouchEvent, final MotionEvent pMotionEvent) {
		final int index2 = pMotionEvent.findPointerIndex(pTouchEvent.getPointerID());
		if (index2 < 0 || pMotionEvent.getPointerCount() < 2) {
			return false;
		}
		final int index1 = (index2 == 0) ? 1 : 0;
		final float distance = PinchZoomDetector.getDistance(pMotionEvent, index1, index2);
		if (distance == 0) {
			// No factor can be measured against it.
			return false;
		}
		this.mPointerID1 = pMotionEvent.getPointerId(index1);
		this.mPointerID2 = pMotionEvent.getPointerId(index2);
		this.mStartDistance = distance;
		this.mZoomFactor = 1;
		this.mZooming = true;
		this.mPinchZoomDetectorListener.onPinchZoomStarted(this, pTouchEvent);
		return true;
	}

	private boolean finish(final TouchEvent pTouchEvent) {
		if (!this.mZooming) {
			return false;
		}
		this.mZooming = false;
		this.mPointerID1 = PinchZoomDetector.NO_POINTER;
		this.mPointerID2 = PinchZoomDetector.NO_POINTER;
		this.mPinchZoomDetectorListener.onPinchZoomFinished(this, pTouchEvent, this.mZoomFactor);
		return true;
	}

	private static float getDistance(final MotionEvent pMotionEvent, final int pIndex1, final int pIndex2) {
		return (float) Math.hypot(pMotionEvent.getX(pIndex2) - pMotionEvent.getX(pIndex1), pMotionEvent.getY(pIndex2) - pMotionEvent.getY(pIndex1));
	}

	public interface IPinchZoomDetectorListener {
		void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent);

		void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

		void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
	}
}
