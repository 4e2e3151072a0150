/*
 * Draws a fading burst of ten circular particles around a point, all in one shared paint. move
 * advances every particle. Each draw lowers alpha by 5.75, and once alpha is no longer positive,
 * draw sets exist to false instead of drawing.
 */
package m6world.factory;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Explosion {
	public float x, y, r = 10, dx, dy;
	public boolean exist = true;

	List<Particle> particles = new ArrayList<Particle>();
	public Paint p = new Paint();
	Random rand = new Random();

	public Explosion(int color, float x, float y, float r) {
		this.x = x;
		this.y = y;
		p.setColor(this.color = color);
		for (int ii = 0; ii < 10; ii++) {
			particles.add(new Particle(x, y, r));
		}
		p.setStrokeWidth(r / 5);
		p.setStyle(Paint.Style.FILL_AND_STROKE);

	}

	float alpha = 255;
	int color;

	public void draw(Canvas canvas) {
		// Starting from 255, draws 1 to 44 stay visible (the 44th at alpha 2), and the 45th
		// reaches -3.75 and ends the explosion.
		alpha -= 5.75;
		if (alpha > 0) {
			p.setAlpha((int) alpha);
			for (Particle particle : particles)
				canvas.drawCircle(particle.x, particle.y, particle.tr, p);

		} else
			exist = false;

	}

	public void move() {
		for (Particle particle : particles)
			particle.move();

	}

}
