// Stand-in for AndEngine (GLES2), written from the calls of this game's own code; nothing is rendered.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
