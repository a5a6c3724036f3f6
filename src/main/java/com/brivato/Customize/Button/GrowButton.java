/*
 * Sprite button that grows while pressed and calls onClick once its shrink-back animation ends.
 * onAreaTouched only sets touch flags. onManagedUpdate reads those flags each frame, registers
 * ScaleModifiers between the normal and grown scales, and sets alpha from mIsEnabled. A click
 * needs a press that began inside the sprite's bounds and a release while still touched, so
 * dragging off and releasing outside gives no click. Subclasses supply onClick.
 */
package com.brivato.Customize.Button;

import android.view.MotionEvent;

import com.brivato.manager.ResourceManager;
import com.brivato.manager.SFXManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public abstract class GrowButton extends Sprite
{
	// -----------------------------------
	// VARIABLES
	// -----------------------------------

	private static final float mENABLED_ALPHA = 1.0f;
	private static final float mDISABLED_ALPHA = 0.5f;

	/**
	 * Public and read every frame. When false, new presses are ignored and alpha drops to half,
	 * but a press already in progress can still end in a click.
	 */
	public boolean mIsEnabled = true;

	/**
	 * These are the scale pair used by both modifiers; the 1.0 and 1.4 start values make the
	 * sprite grow by 40% when pressed.
	 */
	private float mNormalScale = 1.0f;
	private float mGrownScale = 1.4f;
	private static final float mNORMAL_SCALE_DEFAULT = 1.0f;
	private static final float mGROWN_SCALE_DEFAULT = 1.4f;

	/**
	 * mIsTouched is the wanted state set by touch events, mIsLarge is the state the animation has
	 * reached, and mIsClicked marks a click waiting to be delivered after shrinking.
	 */
	private boolean mIsTouched = false;
	private boolean mIsLarge = false;
	private boolean mIsClicked = false;
	private boolean mTouchStartedOnThis = false;

	/**
	 * Each grow or shrink lasts 0.05 s, so onClick fires at least that long after the finger is
	 * lifted.
	 */
	private static final float mGROW_DURATION_SECONDS = 0.05f;

	// -----------------------------------
	// CONSTRUCTOR
	// -----------------------------------

	public GrowButton(final float pX, final float pY, final ITextureRegion pTextureRegion)
	{
		// The vertex buffer manager comes from the ResourceManager singleton's engine, so that
		// engine must exist before any button is built.
		super(pX, pY, pTextureRegion, ResourceManager.getInstance().engine.getVertexBufferObjectManager());
	}

	// -----------------------------------
	// GETTERS AND SETTERS
	// -----------------------------------

	public void setScales(final float pNormal, final float pGrown)
	{
		mNormalScale = pNormal;
		mGrownScale = pGrown;
		// Applies the normal scale at once; for example, setScales(0.8f, 1.1f) shows the button at
		// 0.8 and grows it to 1.1 on press.
		setScale(pNormal);
	}

	// -----------------------------------
	// METHODS FROM SUPERCLASS
	// -----------------------------------

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed)
	{
		super.onManagedUpdate(pSecondsElapsed);
		// mIsLarge only turns true in the grow modifier's finish callback, so this branch stays
		// active on each update until the 0.05 s grow has ended.
		if (!mIsLarge && mIsTouched)
		{
			this.registerEntityModifier(new ScaleModifier(mGROW_DURATION_SECONDS, mNormalScale, mGrownScale)
			{
				@Override
				protected void onModifierFinished(final IEntity pItem)
				{
					super.onModifierFinished(pItem);
					mIsLarge = true;
				}
			});
		}
		else if (mIsLarge && !mIsTouched)
		{
			// The pending click is delivered only when this shrink finishes, so onClick runs after
			// the button is back at normal size.
			this.registerEntityModifier(new ScaleModifier(mGROW_DURATION_SECONDS, mGrownScale, mNormalScale)
			{
				@Override
				protected void onModifierFinished(final IEntity pItem)
				{
					super.onModifierFinished(pItem);
					mIsLarge = false;
					if (mIsClicked)
					{
						onClick();
						mIsClicked = false;
					}
				}
			});
			// Cleared right away so the next update does not register another shrink; the finish
			// callback clears it again.
			mIsLarge = false;
		}

		// Alpha is written only when it differs from the target for the current enabled state.
		if (mIsEnabled)
		{
			if (this.getAlpha() != mENABLED_ALPHA)
			{
				this.setAlpha(mENABLED_ALPHA);
			}
		}
		else
		{
			if (this.getAlpha() != mDISABLED_ALPHA)
			{
				this.setAlpha(mDISABLED_ALPHA);
			}
		}

	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
		{
			// The bounds test uses local coordinates, so a press counts as starting on the button
			// only when 0 <= x <= width and 0 <= y <= height.
			if (pTouchAreaLocalX > this.getWidth() || pTouchAreaLocalX < 0 || pTouchAreaLocalY > this.getHeight() || pTouchAreaLocalY < 0)
			{
				mTouchStartedOnThis = false;
			}
			else
			{
				mTouchStartedOnThis = true;
			}

			// A disabled button still records where the touch began, but it never grows.
			if (mIsEnabled)
			{
				mIsTouched = true;
			}

		}
		else
		{
			if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE)
			{
				// Leaving the bounds drops mIsTouched, so the next update shrinks the button and a
				// later release finds no touch to turn into a click.
				if (pTouchAreaLocalX > this.getWidth() || pTouchAreaLocalX < 0 || pTouchAreaLocalY > this.getHeight() || pTouchAreaLocalY < 0)
				{
					// Touch moved out of the sprite
					if (mIsTouched)
					{
						mIsTouched = false;
					}
				}
				else
				{
					if (mTouchStartedOnThis && (!mIsTouched) && mIsEnabled)
					{
						// Touch that started on this sprite re-entered it, so mark it touched again
						mIsTouched = true;
					}
				}
			}
			else
			{
				if ((pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP))
				{
					// Both flags must hold. The click is only queued here; onManagedUpdate calls
					// onClick after the shrink completes.
					if (mIsTouched && mTouchStartedOnThis)
					{
						mIsTouched = false;
						mIsClicked = true;
						mTouchStartedOnThis = false;
						SFXManager.playClick(1.0f, 0.5f);
					}
				}
			}
		}
		// Every touch action is reported as handled.
		return true;
	}

	// -----------------------------------
	// METHODS
	// -----------------------------------

	public abstract void onClick();
}
