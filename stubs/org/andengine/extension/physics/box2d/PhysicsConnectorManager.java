// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/** A physics world's connectors, updated in the order they were registered. */
public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> implements IUpdateHandler {
	/** The connector whose shape is pShape itself, or null. */
	public PhysicsConnector findPhysicsConnectorByShape(final IEntity pShape) {
		for (int i = 0; i < this.size(); i++) {
			final PhysicsConnector physicsConnector = this.get(i);
			if (physicsConnector.getShape() == pShape) {
				return physicsConnector;
			}
		}
		return null;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < this.size(); i++) {
			this.get(i).onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {
		for (int i = 0; i < this.size(); i++) {
			this.get(i).reset();
		}
	}
}
