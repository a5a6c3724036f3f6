// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

/**
 * Measures in the view's pixels, y down, from the event's MotionEvent, so the distances do not
 * depend on where the camera is or how far it is zoomed.
 */
public class SurfaceScrollDetector extends ScrollDetector {
	public SurfaceScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		super(pScrollDetectorListener);
	}

	@Override
	protected boolean getPosition(final TouchEvent pTouchEvent, final int pPointerID, final float[] pPosition) {
		final MotionEvent motionEvent = pTouchEvent.getMotionEvent();
		final int index = (motionEvent == null) ? -1 : motionEvent.findPointerIndex(pPointerID);
		if (index < 0) {
			return false;
		}
		pPosition[0] = motionEvent.getX(index);
		pPosition[1] = motionEvent.getY(index);
		return true;
	}
}
