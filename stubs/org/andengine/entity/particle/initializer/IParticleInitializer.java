// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.entity.particle.initializer;

/** Sets up a new particle of type T; as none are spawned, it has nothing to do here. */
public interface IParticleInitializer<T> {
}
