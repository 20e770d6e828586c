/* Stand-in for AndEngine (GLES1), which no registry serves: only what the game calls, no OpenGL, no drawing. */
package org.anddev.andengine.opengl.vertex;

/** The vertices a sprite is drawn with; the stand-in draws nothing, so it holds none. */
public class RectangleVertexBuffer {
}
