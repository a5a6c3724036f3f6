// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

/** Keeps up to 64 recycled vectors; a vector must not be used after it is recycled. */
public final class Vector2Pool {
	private static final Pool<Vector2> POOL = new Pool<Vector2>(8, 64) {
		@Override
		protected Vector2 newObject() {
			return new Vector2();
		}
	};

	private Vector2Pool() {
	}

	public static synchronized Vector2 obtain(final float pX, final float pY) {
		return POOL.obtain().set(pX, pY);
	}

	public static synchronized void recycle(final Vector2 pVector2) {
		POOL.free(pVector2);
	}
}
