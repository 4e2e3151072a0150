/*
 * Checks that MyVerticalParallaxEntity repeats its sprite down the camera's height starting from
 * the offset, by recording the model-view y at each draw of the sprite, and that it restores the
 * matrix it shifted.
 */
package m6world.speedy.car.race;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;
import org.junit.Test;

public class MyVerticalParallaxEntityTest {
	@Test
	public void tilesTheRoadDownTheCameraFromTheOffsetAndRestoresTheMatrix() {
		List<Float> tiles = new ArrayList<>();
		Sprite road = new Sprite(0, 0, 480, 100, null, null) {
			@Override
			public void onDraw(GLState state, Camera camera) {
				// Each draw records the current y translation, which is where that tile is placed.
				tiles.add(state.getModelViewTranslation()[1]);
			}
		};
		GLState state = new GLState();
		// A nonzero starting y of 7 shows that tiles are placed relative to the existing matrix
		// and that the matrix is restored.
		state.translateModelViewGLMatrixf(0, 7, 0);

		new MyVerticalParallaxEntity(1, road).onDraw(state, new Camera(0, 0, 480, 800), 250);

		// Offset 250 % 100 = 50 moves up one height to -50; tiles follow every 100 until 800.
		assertEquals(9, tiles.size());
		// The tiles sit at -50, 50, ... 750, each plus 7; that makes nine, and the last starts
		// below 800.
		assertEquals(7 - 50f, tiles.get(0), 0);
		assertEquals(7 + 750f, tiles.get(8), 0);
		// After drawing, the translation is back to (0, 7, 0), so each shift was undone.
		assertArrayEquals(new float[] { 0, 7, 0 }, state.getModelViewTranslation(), 0);
	}
}
