/*
 * Base for game scenes. The constructor copies the engine, activity, vertex buffer manager and
 * camera from the ResourceManager singleton, then builds the scene by calling createScene.
 * Subclasses supply scene creation, back-key handling, their SceneType and disposal.
 */
package com.brivato.manager;

import android.app.Activity;

import com.brivato.GameWorld.MyCamera;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	protected ResourceManager resourceManager;
	protected Engine engine;
	protected Activity activity;
	protected VertexBufferObjectManager vbom;
	protected MyCamera camera;

	// ---------------------------------------------
	// CONSTRUCTOR
	// ---------------------------------------------

	public BaseScene() {
		// prepareManager must run before any scene is built, or these fields are copied as null.
		this.resourceManager = ResourceManager.getInstance();
		this.engine = resourceManager.engine;
		this.activity = resourceManager.activity;
		this.vbom = resourceManager.vbom;
		this.camera = resourceManager.camera;
		// This call runs inside the superclass constructor, before the subclass's own field
		// initializers run. So createScene must not depend on fields that the subclass sets where
		// it declares them.
		this.createScene();
	}

	// ---------------------------------------------
	// ABSTRACTION
	// ---------------------------------------------

	public abstract void createScene();

	public abstract void onBackKeyPressed();

	public abstract SceneManager.SceneType getSceneType();

	public abstract void disposeScene();
}
