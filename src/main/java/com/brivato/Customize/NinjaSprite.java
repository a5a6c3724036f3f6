/*
 * Holds a plain sprite plus an integer type that NinjaObject1Pool's sprites carry; nothing here
 * reads or limits the number, it is only stored and returned.
 */
package com.brivato.Customize;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A sprite that keeps a type number.
 */
public class NinjaSprite extends Sprite {
	/**
	 * Stays 0 until setType is called, and no range is checked.
	 */
	private int type;

	public NinjaSprite(final float pX, final float pY, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
