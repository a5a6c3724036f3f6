// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

/** A <layer>, as an entity the size of the whole map in pixels. Its tiles are not read: nothing is drawn. */
public class TMXLayer extends Entity {
	TMXLayer(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
