// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** A typeface, with the texture its glyphs would go in; loading it loads the texture. */
public class Font {
	private final ITexture mTexture;
	private final Typeface mTypeface;

	public Font(final ITexture pTexture, final Typeface pTypeface) {
		this.mTexture = pTexture;
		this.mTypeface = pTypeface;
	}

	public void load() {
		this.mTexture.load();
	}

	public Typeface getTypeface() {
		return this.mTypeface;
	}
}
