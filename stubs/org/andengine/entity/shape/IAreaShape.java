// Stand-in for AndEngine (GLES2), written from the calls of this game's own code; nothing is rendered.
package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.util.GLState;

public interface IAreaShape {
	float getWidth();

	float getHeight();

	float getScaleY();

	void onDraw(GLState pGLState, Camera pCamera);
}
