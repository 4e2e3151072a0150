/*
 * The player sprite, sized from the game's item width, with a half-size inner sprite that serves
 * as a collision box. getCollideBody recenters that box inside the sprite's current position
 * before returning it, so the result matches where the player is now. Touches are ignored until
 * draggable is true; after that, a touch moves the sprite under the finger and keeps it on screen.
 */
package m6world.factory;

import m6world.speedy.car.race.GameActivity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class User extends Sprite {
	Object lock = new Object();

	public float h;
	public float hh;
	public float hw;
	public float w;
	boolean flappy = true;
	boolean draggable = false;

	float x, y, dx;
	GameActivity game;

	public User(GameActivity game, float pX, float pY,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		// Width is 90 percent of an item width and height is twice that, the same 1:2 shape as
		// items.
		super(pX, pY, game.getItemWidth() * .9f, game.getItemWidth() * .9f * 2,
				pTextureRegion, pVertexBufferObjectManager);

		collideBody = new Sprite(pX, pY, getWidth() * .5f, getHeight() * .5f,
				pTextureRegion, pVertexBufferObjectManager);

		this.game = game;

		// pw and ph are the insets that center the half-size box, so a 72-wide sprite gives a
		// 36-wide box and a pw of 18.
		pw = (getWidth() - collideBody.getWidth()) / 2;
		ph = (getHeight() - collideBody.getHeight()) / 2;
	}

	float pw, ph;

	public void resetPosition() {
	}

	private Sprite collideBody;

	public Sprite getCollideBody() {
		collideBody.setX(getX() + pw);
		collideBody.setY(getY() + ph);
		return collideBody;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Touches are ignored until draggable becomes true.
		if (draggable) {
			x = event.getX() - getWidth() / 2;
			// Puts the touch point seven eighths of the way down the sprite, near its bottom edge.
			y = event.getY() - 3.5f * getHeight() / 4;
			// Each clamp pulls one edge back, so the whole sprite stays within the game's width
			// and height.
			if (x < 0)
				x = 0;
			if (x + getWidth() > game.getWidth())
				x = game.getWidth() - getWidth();
			if (y < 0)
				y = 0;
			if (y + getHeight() > game.getHeight())
				y = game.getHeight() - getHeight();
			setPosition(x, y);

			return true;

		}

		return false;
	}

}
