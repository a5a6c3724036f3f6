// Stand-in for AndEngine (GLES2-AnchorCenter): nothing is drawn, so it holds no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
