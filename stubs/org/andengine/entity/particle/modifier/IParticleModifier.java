// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.entity.particle.modifier;

/** Changes a particle of type T over its life; as none are spawned, it has nothing to do here. */
public interface IParticleModifier<T> {
}
