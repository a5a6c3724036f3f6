// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.extension.tmx;

import java.util.ArrayList;

import org.andengine.entity.Entity;

/**
 * A loaded map: an entity the size of the map in pixels, centred on it, so that its bottom-left
 * corner is at 0, 0. Its layers start out attached to it as children, each centred on the map.
 */
public class TMXTiledMap extends Entity {
	private final ArrayList<TMXLayer> mTMXLayers = new ArrayList<TMXLayer>();
	private final ArrayList<TMXObjectGroup> mTMXObjectGroups = new ArrayList<TMXObjectGroup>();

	TMXTiledMap(final float pWidth, final float pHeight) {
		super(pWidth * 0.5f, pHeight * 0.5f, pWidth, pHeight);
	}

	void addTMXLayer(final TMXLayer pTMXLayer) {
		this.mTMXLayers.add(pTMXLayer);
		this.attachChild(pTMXLayer);
	}

	void addTMXObjectGroup(final TMXObjectGroup pTMXObjectGroup) {
		this.mTMXObjectGroups.add(pTMXObjectGroup);
	}

	/** In document order. The list stays as loaded when a layer is detached, so it can be walked while moving the layers elsewhere. */
	public ArrayList<TMXLayer> getTMXLayers() {
		return this.mTMXLayers;
	}

	/** In document order. */
	public ArrayList<TMXObjectGroup> getTMXObjectGroups() {
		return this.mTMXObjectGroups;
	}
}
