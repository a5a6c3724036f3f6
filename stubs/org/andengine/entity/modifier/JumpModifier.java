// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * A straight move with pJumpCount hops on top of it. Each hop lifts the entity by minus
 * pJumpHeight, so a negative height hops upward (y grows upward).
 */
public class JumpModifier extends MoveModifier {
	private final float mJumpHeight;
	private final int mJumpCount;

	public JumpModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final float pJumpHeight, final int pJumpCount) {
		super(pDuration, pFromX, pFromY, pToX, pToY, null, null);
		this.mJumpHeight = pJumpHeight;
		this.mJumpCount = pJumpCount;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		super.onSetValue(pItem, pPercentage);
		final float hop = (float) Math.abs(Math.sin(pPercentage * Math.PI * this.mJumpCount));
		pItem.setPosition(pItem.getX(), pItem.getY() - this.mJumpHeight * hop);
	}
}
