// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.entity;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

/** What modifiers, physics connectors, the camera and backgrounds need of an entity. */
public interface IEntity {
	float getX();

	float getY();

	float getWidth();

	float getHeight();

	float getScaleX();

	float getScaleY();

	float getRotation();

	void setPosition(float pX, float pY);

	void setScale(float pScaleX, float pScaleY);

	void setRotation(float pRotation);

	void onDraw(GLState pGLState, Camera pCamera);
}
