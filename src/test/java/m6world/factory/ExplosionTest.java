/*
 * Checks Explosion's lifetime and particle motion: a fixed number of draws on a software bitmap
 * canvas before exist turns false, and one move step per particle.
 */
package m6world.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExplosionTest {
	@Test
	public void fadesOutAfterFortyFourDraws() {
		Explosion explosion = new Explosion(Color.RED, 50, 50, 20);
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		// exist stays true through 44 draws and turns false on the 45th.
		for (int i = 0; i < 44; i++) {
			explosion.draw(canvas);
			assertTrue(explosion.exist);
		}
		explosion.draw(canvas);
		assertFalse(explosion.exist);
	}

	@Test
	public void moveShiftsEveryParticleByItsStep() {
		Explosion explosion = new Explosion(Color.RED, 50, 50, 100);
		float[] xs = new float[10], ys = new float[10];
		for (int i = 0; i < 10; i++) {
			xs[i] = explosion.particles.get(i).x;
			ys[i] = explosion.particles.get(i).y;
		}
		explosion.move();
		for (int i = 0; i < 10; i++) {
			Particle p = explosion.particles.get(i);
			// move adds dx to x but subtracts dy from y; because canvas y grows downward, a
			// positive dy moves a particle up.
			assertEquals(xs[i] + p.dx, p.x, 0);
			assertEquals(ys[i] - p.dy, p.y, 0);
		}
	}
}
