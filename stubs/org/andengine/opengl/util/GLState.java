// Stand-in for AndEngine (GLES2), written from the calls of this game's own code; nothing is rendered.
package org.andengine.opengl.util;

import java.util.ArrayDeque;
import java.util.Deque;

/** Keeps the model-view translation, with a stack for push and pop. */
public class GLState {
	private final Deque<float[]> mModelViewStack = new ArrayDeque<float[]>();
	private float[] mModelView = new float[3];

	public void pushModelViewGLMatrix() {
		this.mModelViewStack.push(this.mModelView.clone());
	}

	public void popModelViewGLMatrix() {
		this.mModelView = this.mModelViewStack.pop();
	}

	public void translateModelViewGLMatrixf(final float pX, final float pY, final float pZ) {
		this.mModelView[0] += pX;
		this.mModelView[1] += pY;
		this.mModelView[2] += pZ;
	}

	/** The current translation as x, y and z. */
	public float[] getModelViewTranslation() {
		return this.mModelView.clone();
	}
}
