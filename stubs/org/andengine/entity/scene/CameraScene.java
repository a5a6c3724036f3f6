// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/** A scene laid out in camera coordinates: the engine hands it touches without the camera's centre or zoom. */
public class CameraScene extends Scene {
	private Camera mCamera;

	public Camera getCamera() {
		return this.mCamera;
	}

	public void setCamera(final Camera pCamera) {
		this.mCamera = pCamera;
	}
}
