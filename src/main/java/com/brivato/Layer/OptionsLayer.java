/*
 * Builds a single shared overlay layer: a translucent rectangle the size of the camera, holding a
 * game-over sprite and two buttons, parked 480 units from the camera centre. onShowLayer registers
 * SlideIn, which moves the layer to the centre. onHideLayer registers SlideOut, which moves it
 * back to the parked position, then hides the layer through SceneManager and calls loadNextStep.
 * Each button stores its choice in currentStep and starts the slide-out, so the choice is acted on
 * only after the layer has moved away.
 */
package com.brivato.Layer;

import com.brivato.manager.ManagedLayer;
import com.brivato.manager.ResourceManager;
import com.brivato.manager.SceneManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class OptionsLayer extends ManagedLayer {

	/**
	 * Created eagerly; the slide handlers reach the layer through getInstance(), so they move this
	 * same object.
	 */
	private static final OptionsLayer INSTANCE = new OptionsLayer();
	/**
	 * Set to 1 by the exit button and to 2 by the again button; it starts at 0, which loadNextStep
	 * ignores.
	 */
	private int currentStep;

	public static OptionsLayer getInstance() {
		return INSTANCE;
	}

	private Sprite mGameOver;

	@Override
	public void onLoadLayer() {

		// Its 0.2 alpha black tint dims whatever lies behind; the sprites below are its children,
		// so their positions are local to it.
		final Rectangle rect = new Rectangle(0, 0, ResourceManager.CAMERA_WIDTH, ResourceManager.CAMERA_HEIGHT,
				ResourceManager.getInstance().engine
						.getVertexBufferObjectManager());
		rect.setColor(0, 0, 0, 0.2f);
		attachChild(rect);

		mGameOver = new Sprite(getWidth() * 0.5f, getHeight() * 0.66f,
				ResourceManager.getInstance().GameOverRegion,
				ResourceManager.getInstance().vbom);
		rect.attachChild(mGameOver);

		// Placed at 35% of the rectangle's width and 40% of its height; the again button mirrors
		// it at 65%.
		final Sprite ExitButton = new Sprite(rect.getWidth() * 0.35f,
				rect.getHeight() * 0.4f,
				ResourceManager.getInstance().ExitButtonRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Shrinks to 96% while pressed and returns to full size on release, which is when
				// the choice is made.
				if (pSceneTouchEvent.isActionDown())
					this.setScale(0.96f);
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					onHideLayer();
					// SlideOut reads currentStep only once it reaches its end position, so the
					// value set in this callback decides what loadNextStep does.
					currentStep = 1;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		rect.attachChild(ExitButton);
		// Registering on the layer is what routes touches to the overridden onAreaTouched.
		registerTouchArea(ExitButton);

		final Sprite AgainButton = new Sprite(rect.getWidth() * 0.65f,
				rect.getHeight() * 0.4f,
				ResourceManager.getInstance().AgainButtonRegion,
				ResourceManager.getInstance().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown())
					this.setScale(0.96f);
				if (pSceneTouchEvent.isActionUp()) {
					this.setScale(1);
					onHideLayer();
					currentStep = 2;
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		rect.attachChild(AgainButton);
		registerTouchArea(AgainButton);

		// This is the parked position that SlideIn starts from and SlideOut returns to.
		setPosition(ResourceManager.getInstance().CAMERA_WIDTH * 0.5f,
				ResourceManager.getInstance().CAMERA_HEIGHT * 0.5f + 480);
	};

	IUpdateHandler SlideIn = new IUpdateHandler() {
		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Moves 3600 units per second, clamped by Math.max so it never passes the centre; at
			// 60 frames per second each step is about 60 units, so the 480-unit trip takes about 8
			// frames. Once at the centre the handler removes itself.
			if (getInstance().getY() > ResourceManager.getInstance().CAMERA_HEIGHT * 0.5f) {
				getInstance().setPosition(
						getInstance().getX(),
						Math.max(
								getInstance().getY() - 3600f
										* pSecondsElapsed,
								ResourceManager.getInstance().CAMERA_HEIGHT * 0.5f));
			} else
				getInstance().unregisterUpdateHandler(this);
		}
	};

	IUpdateHandler SlideOut = new IUpdateHandler() {
		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Mirrors SlideIn, clamped by Math.min; because the else branch unregisters the
			// handler, the hide and the next step run once per registration.
			if (getInstance().getY() < ResourceManager.getInstance().CAMERA_HEIGHT * 0.5f + 480) {
				getInstance().setPosition(
						getInstance().getX(),
						Math.min(
								getInstance().getY() + 3600f
										* pSecondsElapsed,
								ResourceManager.getInstance().CAMERA_HEIGHT * 0.5f + 480));
			} else {
				getInstance().unregisterUpdateHandler(this);
				SceneManager.getInstance().hideLayer();
				loadNextStep(currentStep);
			}
		}
	};

	@Override
	public void onShowLayer() {
		registerUpdateHandler(SlideIn);
	}

	@Override
	public void onHideLayer() {
		registerUpdateHandler(SlideOut);
	}

	@Override
	public void onUnloadLayer() {
	}

	public void loadNextStep(int pStep) {
		// Any value other than 1 or 2, including the initial 0, does nothing.
		switch (pStep) {
		case 1:
			SceneManager
					.getInstance()
					.createMenuFromGameScene(ResourceManager.getInstance().engine);
			break;
		case 2:
			SceneManager.getInstance().LoadLevel(1,1);
			break;
		}
	}
}
