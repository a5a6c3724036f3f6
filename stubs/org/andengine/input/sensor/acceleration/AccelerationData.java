// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.input.sensor.acceleration;

/** No sensor is read here; the engine never hands one out. */
public class AccelerationData {
	private final float mX;
	private final float mY;

	public AccelerationData(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
