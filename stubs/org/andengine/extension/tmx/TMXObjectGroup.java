// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.extension.tmx;

import java.util.ArrayList;

/** An <objectgroup>: its own properties and its objects, both in document order. */
public class TMXObjectGroup {
	private final ArrayList<TMXProperty> mTMXObjectGroupProperties;
	private final ArrayList<TMXObject> mTMXObjects;

	TMXObjectGroup(final ArrayList<TMXProperty> pTMXObjectGroupProperties, final ArrayList<TMXObject> pTMXObjects) {
		this.mTMXObjectGroupProperties = pTMXObjectGroupProperties;
		this.mTMXObjects = pTMXObjects;
	}

	public ArrayList<TMXProperty> getTMXObjectGroupProperties() {
		return this.mTMXObjectGroupProperties;
	}

	public ArrayList<TMXObject> getTMXObjects() {
		return this.mTMXObjects;
	}
}
