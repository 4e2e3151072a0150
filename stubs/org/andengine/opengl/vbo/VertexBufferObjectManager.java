// Stand-in for AndEngine (GLES2), written from the calls of this game's own code; nothing is rendered.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
