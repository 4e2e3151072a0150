/*
 * A falling sprite that carries an integer value, which ItemFactory sets to a car type. It moves
 * down through an AndEngine PhysicsHandler registered at construction with a starting vertical
 * velocity of DEMO_VELOCITY. The velocity can be replaced or raised a little per call, and move
 * offers a manual step by dy. setText creates and loads a font, then centers the value on the
 * sprite as white text.
 */
package m6world.factory;

import android.graphics.Typeface;

import java.util.Random;

import m6world.speedy.car.race.GameActivity;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public class Item extends Sprite {
	Random rand = new Random();

	public static float DEMO_VELOCITY = 1050;

	Object lock = new Object();
	/**
	 * Passing this ties the handler to this sprite, so each update moves it by its velocity times
	 * the elapsed time.
	 */
	private final PhysicsHandler mPhysicsHandler = new PhysicsHandler(this);
	GameActivity game;
	int value;

	public Item(GameActivity game, int value, float pX, float pY, float w, float h,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {

		super(pX, pY, w, h, pTextureRegion, pVertexBufferObjectManager);
		mPhysicsHandler.setVelocityY(DEMO_VELOCITY);
		registerUpdateHandler(mPhysicsHandler);
		this.game = game;
		this.value = value;
		// ylimit is static, so each new item overwrites it with the screen height plus this item's
		// height.
		ylimit = game.getHeight() + getHeight();

	}

	public static float ylimit;
	public float dx, dy = 10;

	public void move() {
		setY(getY() + dy);
	}

	public void setVelocity(float v) {
		mPhysicsHandler.setVelocityY(v);
	}

	public void setVelocity() {
		// Each call adds 0.2 to the current speed, so 100 calls raise 1050 to 1070.
		mPhysicsHandler.setVelocityY(mPhysicsHandler.getVelocityY() + 0.2f);
	}

	Font mFont;

	void setFont() {
		// A new 256 by 256 atlas and font are created and loaded on every call, so each setText
		// builds its own font.
		BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(
				game.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = new Font(game.getFontManager(), mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 36, true, Color.BLACK);
		game.getTextureManager().loadTexture(mFontTexture);
		game.getFontManager().loadFont(mFont);
	}

	void setText() {
		setFont();
		Text buttonText = new Text(0, 0, mFont, value + "",
				game.getVertexBufferObjectManager());
		// Centers the text, so a 60-wide sprite with 20-wide text gives x = 20.
		buttonText.setPosition((getWidth() - buttonText.getWidth()) / 2,
				(getHeight() - buttonText.getHeight()) / 2);
		buttonText.setColor(Color.WHITE);
		attachChild(buttonText);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// Returning false leaves the touch unconsumed for other handlers.
		return false;
	}

}
