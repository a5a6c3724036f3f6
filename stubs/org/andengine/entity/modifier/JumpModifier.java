// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * A straight move with pJumpCount hops on top of it. Each hop lifts the entity by minus
 * pJumpHeight, so a negative height hops upward (y grows upward).
 */
public class JumpModifier extends DurationEntityModifier {
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;
	private final float mJumpHeight;
	private final int mJumpCount;

	public JumpModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final float pJumpHeight, final int pJumpCount) {
		super(pDuration, null, null);
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
		this.mJumpHeight = pJumpHeight;
		this.mJumpCount = pJumpCount;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		final float hop = (float) Math.abs(Math.sin(pPercentage * Math.PI * this.mJumpCount));
		pItem.setPosition(this.mFromX + (this.mToX - this.mFromX) * pPercentage, this.mFromY + (this.mToY - this.mFromY) * pPercentage - this.mJumpHeight * hop);
	}
}
