/*
 * One explosion particle. It starts at a random point within r of the center on each axis, moves
 * with a random velocity scaled to r/10, and has ddy taken from dy on each move.
 */
package m6world.factory;

import java.util.Random;

class Particle {
	float dx, dy, x, y, tr, ddy, idx;

	static Random rand = new Random();

	public Particle(float x, float y, float r) {
		int t = (int) r / 10;
		tr = Math.max(1, r / 5);
		// With r of 40, t is 4, so dx and dy each range from -2 to 1.
		dx = rand.nextInt(t) - t / 2;
		dy = rand.nextInt(t) - t / 2;
		this.y = rand.nextInt((int) (2 * r)) + y - r;
		this.x = rand.nextInt((int) (2 * r)) + x - r;

	}

	public void move() {
		y -= dy;
		x += dx;
		dy -= ddy;
	}

}
