// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

/** Runs its modifier pLoopCount times over; a count of -1 loops for ever. */
public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	/**
	 * The loop listener is ignored in this stub, whereas AndEngine's loop modifier calls its
	 * listener as each loop starts and finishes.
	 */
	public LoopEntityModifier(final IEntityModifierListener pEntityModifierListener, final int pLoopCount, final IEntityModifierListener pLoopModifierListener, final IEntityModifier pEntityModifier) {
		super(pEntityModifierListener);
		this.mLoopCount = pLoopCount;
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float secondsUsed = 0;
		while (!this.mFinished && secondsUsed < pSecondsElapsed) {
			secondsUsed += this.mEntityModifier.onUpdate(pSecondsElapsed - secondsUsed, pItem);
			if (this.mEntityModifier.isFinished()) {
				if (this.mLoopCount != LOOP_CONTINUOUS && ++this.mLoop == this.mLoopCount) {
					this.mFinished = true;
					this.onModifierFinished(pItem);
				} else {
					this.mEntityModifier.reset();
				}
			}
		}
		return secondsUsed;
	}

	@Override
	public void reset() {
		this.mFinished = false;
		this.mLoop = 0;
		this.mEntityModifier.reset();
	}
}
