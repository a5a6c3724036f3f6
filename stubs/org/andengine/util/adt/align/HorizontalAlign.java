// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	CENTER
}
