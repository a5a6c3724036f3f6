// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.entity.particle.emitter;

/** Where particles would start; as none are spawned, the position is not kept. */
public class PointParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
	}

	public void onUpdate(final float pSecondsElapsed) {
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
	}
}
