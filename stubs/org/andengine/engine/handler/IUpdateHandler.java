// Stand-in for AndEngine (GLES2), written from the calls of this game's own code; nothing is rendered.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
