// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.extension.physics.box2d.util.constants;

public final class PhysicsConstants {
	/** Scene pixels in one Box2D metre. */
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32f;

	private PhysicsConstants() {
	}
}
