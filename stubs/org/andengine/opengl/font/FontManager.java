// Stand-in for AndEngine (GLES2-AnchorCenter), written from this project's callers.
package org.andengine.opengl.font;

/** Nothing is loaded into a GPU or an audio device, so the manager holds nothing. */
public class FontManager {
}
