// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
