/*
 * Runs a portrait car-dodging game in which the phone's tilt steers the player's car among
 * obstacle cars that scroll over a moving road background, and shows score, earnings and best
 * score in Android views laid over the render surface. The engine calls resource loading, then
 * scene creation, then population; the sensor callback writes movex/movey, and an engine update
 * handler turns them into a clamped position. A scene update handler adds to score and money,
 * recycles obstacles and ends the game on collision. Two helper threads push text to the views
 * through post, and lock_dialogIntent lets only one garage or shop screen open at a time.
 */
package m6world.speedy.car.race;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedList;
import java.util.Locale;

import m6world.MyStore_Mode;
import m6world.SharedPrefStore;
import m6world.factory.Item;
import m6world.factory.ItemFactory;
import m6world.factory.User;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class GameActivity extends LayoutGameActivity implements
		SensorEventListener, MenuScene.IOnMenuItemClickListener {
	/**
	 * Fixed logical resolution; the camera, the ratio resolution policy and every position bound
	 * below use these numbers.
	 */
	private static int CAMERA_WIDTH = 480, CAMERA_HEIGHT = 800;
	/**
	 * Obstacle cars in queue order: the head is checked for leaving the screen and is re-placed
	 * behind the tail.
	 */
	public LinkedList<Item> items;
	public ItemFactory itemFactory;
	Intent dialogIntent;
	User you;
	Object lock_dialogIntent = new Object();
	Camera camera;
	TextView tvScore, tvYouScored, tvBestScore, tvYouEarned, tvYourMoney;
	View vGameOver;
	Work work;
	/**
	 * Grows by scoref on each scene update, so with scoref 0.01 it takes 100 updates to gain one
	 * point.
	 */
	double score = 0;

	/**
	 * Reset to 0 in startGame, added to the store once at game over, and then counted up on screen
	 * by Work_YouEarned.
	 */
	float money;// for this game

	public float getWidth() {
		return CAMERA_WIDTH;
	}

	public float getHeight() {
		return CAMERA_HEIGHT;
	}

	int orientation;

	public float getItemWidth() {
		// Integer division happens before widening, so 480 / 7 gives 68 and is returned as 68.0.
		return CAMERA_WIDTH / getUnit();
	}

	public int getUnit() {
		return 7;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		// Read once here; onSensorChanged relies on it to map accelerometer axes onto screen axes.
		orientation = getDeviceDefaultOrientation();

		vGameOver = findViewById(R.id.vGameOver);
		tvYouScored = (TextView) findViewById(R.id.tvYouScored);

		tvBestScore = (TextView) findViewById(R.id.tvBestScore);
		tvYouEarned = (TextView) findViewById(R.id.tvYouEarned);
		tvYourMoney = (TextView) findViewById(R.id.tvYourMoney);
		tvScore = (TextView) findViewById(R.id.tvScore);

		tvBestScore.setText("Best Score " + (int) SharedPrefStore.getBestScore(getApplicationContext()));

		// admob must be set here because onPause, onResume and showGameOver call it without a null
		// check.
		admob = new MyAdmob(this, (LinearLayout) findViewById(R.id.admob));
	}

	MyAdmob admob;

	@Override
	protected void onPause() {
		admob.pause();
		// Stops the score thread; startWork makes a new one when play starts again.
		killWork();
		// The tilt listener is released while paused and registered again on resume.
		if (sensorManager != null)
			sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	protected synchronized void onResume() {

		super.onResume();

		admob.resume();

		setYourMoney();

		// sensorManager is only set in onCreateScene, so it is still null on the first resume and
		// the listener is registered there.
		if (sensorManager != null)
			sensorManager.registerListener(this,
					sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_GAME);
	}

	public void setYourMoney() {
		// Posts to the view's thread so this can also be called from the engine update thread, as
		// it is at game over.
		tvYourMoney.post(new Runnable() {
			public void run() {
				tvYourMoney
						.setText(MyStore_Mode.getMoneyString(getApplicationContext()));
			}
		});
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		this.camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full screen, portrait-locked; RatioResolutionPolicy keeps the 480:800 aspect ratio on
		// any screen.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.camera);
	}

	/**
	 * Loads a whole asset file as its own texture and returns a region covering all of it; an
	 * IOException from opening the asset reaches the caller.
	 */
	public ITextureRegion getTextureRegion(final String filepath) throws IOException {
		ITexture texture = new BitmapTexture(getTextureManager(),
				new IInputStreamOpener() {
					@Override
					public InputStream open() throws IOException {
						return getAssets().open(filepath);
					}
				});
		texture.load();
		return TextureRegionFactory.extractFromTexture(texture);
	}

	/**
	 * Index i here matches index i in ircars, since onCreateResources loads them in this order.
	 */
	String[] asscars = { "carblue.png", "carcyan.png", "cargreen.png",
			"cargrey.png", "carhatchgray.png", "carpoliceblue.png",
			"carred.png", "carvangray.png", "caryelllow0.png", "caryellow1.png", };

	public int getCarTypeCount() {
		return asscars.length;
	}

	private ITextureRegion[] ircars;

	public ITextureRegion getCarsTextureRegion(int i) {
		// Returns null before onCreateResources has filled the array.
		return ircars != null ? ircars[i] : null;
	}

	private ITextureRegion iUser;

	private Font mFont;

	private void createFont() {
		mFont = FontFactory.create(this.getFontManager(),
				this.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD), 50);
		final ITexture mFontTexture = new BitmapTextureAtlas(
				this.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Replaces the font made above with the Plok asset font at size 50, antialiased, in the
		// black colour resource; its atlas is loaded through the engine and then the font itself
		// is loaded.
		mFont = FontFactory.createFromAsset(this.getFontManager(),
				mFontTexture, this.getAssets(), "font/Plok.ttf", 50, true,
				getResources().getColor(R.color.black));
		mEngine.getTextureManager().loadTexture(mFontTexture);

		mFont.load();
	}

	private BitmapTextureAtlas btaAutoParallaxBackgroundTexture;
	private TextureRegion trParallaxLayerFront;

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		try {
			// The font must exist before onCreateScene, because createMenuScene builds its text
			// items from mFont.
			createFont();

			ircars = new TextureRegion[asscars.length];
			for (int i = 0; i < asscars.length; i++) {
				ircars[i] = this.getTextureRegion("gfx/" + asscars[i]);
			}

			btaAutoParallaxBackgroundTexture = new BitmapTextureAtlas(
					this.getTextureManager(), 1024, 1024,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.trParallaxLayerFront = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(btaAutoParallaxBackgroundTexture, this,
							"gfx/bgroad0.jpg", 0, 0);
			btaAutoParallaxBackgroundTexture.load();

			// setCar also sets scoref and movef for the chosen car as a side effect.
			String s = setCar();
			this.iUser = this.getTextureRegion("gfx/" + s);

		} catch (final IOException e) {
			// A failed asset load is only logged, and the finished callback below still runs, so
			// later textures may be null.
			Debug.e(e);
		}
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	Scene scene;

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Created before population, because onPopulateScene calls createItems, which uses this
		// factory.
		itemFactory = new ItemFactory(this);

		this.scene = new Scene();
		// Built once here and shown as a child scene by onResumeGame when the game resumes
		// mid-play.
		menuScene = this.createMenuScene();

		this.scene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {
				pSceneTouchEvent.getAction();
				// Returning false leaves scene touches unhandled.
				return false;

			}
		});

		sensorManager = (SensorManager) this
				.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);

		mEngine.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (scene.isIgnoreUpdate())
					return;
				if (scene.hasChildScene())
					return;
				// Only runs when the tilt gives a nonzero move; maxX and maxY are recomputed from
				// the car's current size.
				if (movex != 0 || movey != 0) {
					maxX = CAMERA_WIDTH - (int) you.getWidth();
					maxY = CAMERA_HEIGHT - (int) you.getHeight();
					// Inside the bounds both checks pass and movex is added twice per update: posX
					// 100 with movex 3 becomes 106; the final clamp below then keeps the result
					// within minX..maxX.
					if (posX >= minX) {
						posX += movex;
					} else
						posX = minX;
					if (posX <= maxX) {
						posX += movex;
					} else
						posX = maxX;
					if (posY >= minY) {
						posY += movey;
					} else
						posY = minY;
					if (posY <= maxY) {
						posY += movey;
					} else
						posY = maxY;

					// Pulls the position back into range after the additions, e.g. posX 415 with
					// maxX 410 ends at 410.
					if (posX < minX) {
						posX = minX;
					} else if (posX > maxX) {
						posX = maxX;
					}
					if (posY < minY) {
						posY = minY;
					} else if (posY > maxY) {
						posY = maxY;
					}
					you.setPosition(posX, posY);

				}
			}
		});
		scene.registerUpdateHandler(new IUpdateHandler() {
			int count = 0;
			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				try {
					// After a collision nothing more is scored until startGame clears the flag.
					if (gameover)
						return;

					score += scoref;
					// Earnings per update rise with score and with how high the car is: score 5 at
					// y 650 adds 0.5 + 10 * 150 / 800 = 2.375.
					money += score / 10 + 10 * (getHeight() - you.getY())
								/ getHeight();

					for (int i = 0; i < items.size(); i++) {
						// Only the first colliding item counts; the break stops the scan.
						if (items.get(i).collidesWith(you.getCollideBody())) {
							System.out.println(count + " gameover " + i);

							float bonus = 0;
							// (int) applies to score before the division, so score 35 gives 3
							// rounds adding 10000 + 20000 + 30000; the thresholds below then add
							// 50000 for >20 and 100000 for >30, 210000 in all.
							for (int i1 = 0; i1 < (int) score / 10; i1++) {
								bonus += (i1 + 1) * 10000;
								money += (i1 + 1) * 10000;
							}
							if (score > 20) {
								money += 50000;
							}
							if (score > 30) {
								money += 100000;
							}
							if (score > 40) {
								money += 200000;
							}
							if (score > 50) {
								money += 500000;
							}
							if (score > 60) {
								money += 600000;
							}
							if (score > 70) {
								money += 700000;
							}
							if (score > 80) {
								money += 800000;
							}
							if (score > 90) {
								money += 900000;
							}
							if (score > 100) {
								money += 5000000;
							}

							// Money is saved to the store only here, once per game, after all
							// bonuses are added.
							MyStore_Mode.addMoney(getApplicationContext(), money);
							setYourMoney();

							// Stops the scene's updates, and the flag guards against a second game
							// over if updates arrive anyway.
							scene.setIgnoreUpdate(true);
							gameover = true;

							System.out.println("> "
									+ scene.getUpdateHandlerCount());

							gameOver();
							break;
						}
					}
					// recycle the item that has left the screen to the back of the queue
					if (items.getFirst().getY() > Item.ylimit) {
						items.addLast(itemFactory.setItem(items.removeFirst(),
								items.getLast().getY()));
					}
					count++;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Black background colour, with parallax speed 5 per second driving the road layer.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(
				0, 0, 0, 5);

		autoParallaxBackground.attachParallaxEntity(new MyVerticalParallaxEntity(
				300.0f, new Sprite(0, 0, CAMERA_WIDTH + 2, CAMERA_HEIGHT + 2,
						this.trParallaxLayerFront,
						this.getVertexBufferObjectManager())));
		this.scene.setBackground(autoParallaxBackground);

		this.scene.setTouchAreaBindingOnActionDownEnabled(true);

		pOnCreateSceneCallback.onCreateSceneFinished(this.scene);
	}

	int maxX, maxY;
	/**
	 * Position bounds; the minimums are fixed at the top-left corner and the maximums are set in
	 * the update handler.
	 */
	int minY = 0, minX = 0;

	float posX, posY;

	@Override
	public void onPopulateScene(Scene scene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Starts the car centred with a 50 offset, near the bottom: (190, 650) on the 480x800
		// camera.
		you = new User(this, getWidth() / 2 - 50, getHeight() - 150, iUser,
				getVertexBufferObjectManager());
		// posX/posY mirror the sprite position and are what the update handler changes and clamps.
		posX = you.getX();
		posY = you.getY();
		scene.attachChild(you);
		scene.registerTouchArea(you);
		createItems(scene);

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	protected int getLayoutID() {
		return R.layout.game_layout;
	}

	protected int getRenderSurfaceViewID() {
		return R.id.SurfaceViewId;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		synchronized (this) {
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				// Portrait: tilting by values[0] = 2 with movef 2.2 gives movex = -4.4 for each
				// engine update.
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					movex = -movef * event.values[0];
					movey = movef * event.values[1];
				} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
					// For a device whose natural orientation is landscape the sensor axes are
					// swapped and both moves negated.
					movex = -movef * event.values[1];
					movey = -movef * event.values[0];
				}
				break;
			}
		}
	}

	private void createItems(Scene scene) {
		// Every item is attached and registered as a touch area so it is drawn and receives scene
		// touches.
		items = itemFactory.createItems();

		for (int i = 0; i < items.size(); i++) {
			scene.attachChild(items.get(i));
			scene.registerTouchArea(items.get(i));
		}
	}

	public void killWork() {
		if (work != null) {
			// The thread sees the cleared flag after its current sleep and then ends.
			work.running = false;
		}
	}

	public void startWork() {
		// Stops any earlier thread first so only the newest one is told to keep running.
		killWork();
		work = new Work();
		work.start();
	}

	public class Work extends Thread {
		boolean running = true;

		public void run() {
			while (running) {
				try {
					updateScore();
					// Refreshes the score text every 100 ms until killWork clears running.
					sleep(100);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void gameOver() {

		// Called from the scene update thread, so all view changes below are posted to the UI
		// thread.
		updateScore();

		runOnUiThread(new Runnable() {
			public void run() {

				showGameOver();
				// setBestScore's return value marks whether this game set a new best, and selects
				// the animation and the "New" prefix.
				boolean isnewbest = SharedPrefStore.setBestScore(
						getApplicationContext(), score);

				tvYouScored
						.startAnimation(AnimationUtils.loadAnimation(
								getApplicationContext(), R.anim.repeat));

				if (isnewbest)
					tvBestScore.startAnimation(AnimationUtils.loadAnimation(
							getApplicationContext(), R.anim.repeat));
				tvBestScore.setText((isnewbest ? "New " : "")
						+ "Best Score "
						+ (int) SharedPrefStore
								.getBestScore(getApplicationContext()));
				tvYouScored.setText("You scored " + (int) score);
			}
		});

		// Counts the earned money up on screen in a separate thread.
		new Work_YouEarned().start();
	}

	private void showGameOver() {

		// The ad is resumed whenever the game over panel is shown and paused again in startGame.
		admob.resume();
		runOnUiThread(new Runnable() {
			public void run() {
				vGameOver.startAnimation(AnimationUtils.loadAnimation(
						GameActivity.this, R.anim.gameover));
				vGameOver.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Order matters: items are re-laid and the scene reset before score is zeroed and updates are
	 * re-enabled.
	 */
	public void startGame(View v) {

		admob.pause();
		money = 0;
		gameover = false;

		vGameOver.setVisibility(View.INVISIBLE);
		if (itemFactory != null) {
			// Skipped only if the scene was never created, in which case items is also unset.
			itemFactory.setItems(items);
		}
		scene.reset();
		score = 0;
		scene.setIgnoreUpdate(false);
		startWork();

	}

	public void showModeActivity(View v) {
		try {
			// Freezes play and shows the game over panel as the mode screen.
			scene.setIgnoreUpdate(true);
			showGameOver();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tilt sensitivity and score rate; both are overwritten by setCar from the chosen car's table
	 * row.
	 */
	float movef = 2.2f;
	float movex, movey;

	public void updateScore() {
		// Safe to call from any thread because the text change is posted to the view.
		tvScore.post(new Runnable() {
			public void run() {
				tvScore.setText("" + (int) score);
			}
		});
	}

	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {
	}

	private void _updateYourPosition() {
		// Same bounded-move logic as the engine update handler in onCreateScene.
		if (movex != 0 || movey != 0) {
			maxX = CAMERA_WIDTH - (int) you.getWidth();
			maxY = CAMERA_HEIGHT - (int) you.getHeight();
			if (posX >= minX) {
				posX += movex;
			} else
				posX = minX;
			if (posX <= maxX) {
				posX += movex;
			} else
				posX = maxX;
			if (posY >= minY) {
				posY += movey;
			} else
				posY = minY;
			if (posY <= maxY) {
				posY += movey;
			} else
				posY = maxY;

			if (posX < minX) {
				posX = minX;
			} else if (posX > maxX) {
				posX = maxX;
			}
			if (posY < minY) {
				posY = minY;
			} else if (posY > maxY) {
				posY = maxY;
			}
			you.setPosition(posX, posY);
		}
	}

	private SensorManager sensorManager;

	public void gotoGarage(View v) {
		// Taking the lock and checking for null means only one garage or shop screen is started
		// until onActivityResult clears dialogIntent.
		synchronized (lock_dialogIntent) {
			if (dialogIntent == null) {
				dialogIntent = new Intent(GameActivity.this,
						GarageActivity.class);
				startActivityForResult(dialogIntent, 0);
			}
		}
	}

	public void toast(final String str) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG)
						.show();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result from the garage (request 0) swaps the car; the lock is released
		// for every result.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				final User oldyou = you;

				try {
					String s = setCar();
					this.iUser = this.getTextureRegion("gfx/" + s);
					// The new car is placed at the start position, and posX/posY are reset to
					// match.
					you = new User(this, getWidth() / 2 - 50, getHeight() - 150,
							iUser, getVertexBufferObjectManager());
					posX = you.getX();
					posY = you.getY();
					scene.attachChild(you);
					scene.registerTouchArea(you);
					// Drawn behind the other children once sortChildren reorders them.
					you.setZIndex(-1);
					scene.sortChildren();
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// The old car is detached on the update thread so the scene is not changed
					// while it is being updated.
					runOnUpdateThread(new Runnable() {
						public void run() {
							scene.detachChild(oldyou);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
		synchronized (lock_dialogIntent) {
			dialogIntent = null;
		}
	}

	float scoref = 0.01f;

	private String setCar() {
		int car = MyStore_Mode.getCar(getApplicationContext());
		// Table row layout: column 2 is the image name without extension, column 3 the score rate,
		// column 4 the tilt sensitivity.
		String s = BuyCarsActivity.carsres[car][2] + ".png";
		scoref = (Float) BuyCarsActivity.carsres[car][3];
		movef = (Float) BuyCarsActivity.carsres[car][4];
		return s;
	}

	protected static final int MENU_RESET = 0;
	protected static final int MENU_QUIT = MENU_RESET + 1;

	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.camera);

		final IMenuItem resetMenuItem = new ColorMenuItemDecorator(
				new TextMenuItem(MENU_RESET, mFont, "RESUME",
						this.getVertexBufferObjectManager()),
				Color.BLACK, Color.WHITE);
		resetMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);
		final IMenuItem quitMenuItem = new ColorMenuItemDecorator(
				new TextMenuItem(MENU_QUIT, mFont, "Quit",
						this.getVertexBufferObjectManager()),
				Color.BLACK, Color.WHITE);
		quitMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE_MINUS_SRC_ALPHA);

		// Only the RESUME item is added to the menu scene.
		menuScene.addMenuItem(resetMenuItem);

		menuScene.buildAnimations();

		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);
		return menuScene;
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		boolean handled = true;
		switch (pMenuItem.getID()) {
		case MENU_RESET:
			resume();
			break;
		case MENU_QUIT:
			/* End Activity. */
			this.finish();
			break;

		default:
			// Unknown IDs are reported as not handled.
			handled = false;
		}
		return handled;
	}

	private void resume() {
		scene.reset();
		// Removing the pause menu lets the engine handler move the car again, since it skips
		// updates while a child scene is shown.
		scene.clearChildScene();
		menuScene.reset();
		scene.setIgnoreUpdate(false);
		startWork();
	}

	MenuScene menuScene;

	public class Work_YouEarned extends Thread {

		boolean running = true;
		float displayedMoney = 0;

		float step;

		public void run() {

			// Ten steps: money 210000 shows 0, 21000, ... 210000 at 100 ms each after a 700 ms
			// pause.
			step = money / 10;
			try {
				sleep(700);
			} catch (Exception e) {
				e.printStackTrace();
			}
			while (running && displayedMoney <= money) {
				try {
					tvYouEarned.post(new Runnable() {
						public void run() {
							
							String s = String.format(Locale.ENGLISH,
									"You earned $%,.2f", displayedMoney
									  );
							tvYouEarned.setText(s);
						}
					});
					sleep(100);
					displayedMoney += step;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The last post shows the exact total, so rounding in the stepped count is not left on
			// screen.
			tvYouEarned.post(new Runnable() {
				public void run() {
					
					String s = String.format(Locale.US,
							"You earned $%,.2f", money
					  );
					tvYouEarned.setText(s);
				}
			});

		}
	}

	public void buyCars(View v) {
		synchronized (lock_dialogIntent) {
			// Request code 2 is not handled in onActivityResult, so returning from the shop only
			// clears dialogIntent.
			if (dialogIntent == null) {
				dialogIntent = new Intent(GameActivity.this,
						BuyCarsActivity.class);
				startActivityForResult(dialogIntent, 2);
			}
		}
	}

	/**
	 * isInit marks the first resume; gameover starts true so nothing is scored before startGame.
	 */
	boolean isInit = true;
	boolean gameover = true;

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		// On the first resume play is frozen and the game over panel serves as the start screen.
		if (isInit)
			scene.setIgnoreUpdate(true);

		if (scene.isIgnoreUpdate()) {
			showGameOver();
		} else if (!isInit) {
			// Later resumes during play show the pause menu as a modal child scene that blocks
			// updates and touches.
			this.scene.setChildScene(menuScene, false, true, true);
		}
		isInit = false;
	}

	// Natural orientation of the device: landscape when rotation and current orientation disagree.
	public int getDeviceDefaultOrientation() {

		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		Configuration config = getResources().getConfiguration();

		int rotation = windowManager.getDefaultDisplay().getRotation();

		// Rotation 0 or 180 while the configuration is landscape, or 90 or 270 while it is
		// portrait, means the device's natural orientation is landscape.
		if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE)
				|| ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
			return Configuration.ORIENTATION_LANDSCAPE;
		} else {
			return Configuration.ORIENTATION_PORTRAIT;
		}
	}

}
