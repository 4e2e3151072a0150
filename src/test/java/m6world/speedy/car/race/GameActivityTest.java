/*
 * Runs GameActivity end to end under Robolectric. It covers the idle launch, a race whose traffic
 * falls and is recycled, accelerometer tilt, a crash that pays out once, and pause and resume. The
 * engine ticks through Handler posts on the main looper every 16 ms, so tick() advances the game
 * by whole frames. The static helpers click, text, waitFor and tick are shared with
 * CarScreensTest, and launch() keeps the controller so the lifecycle can be driven and the game's
 * work thread stopped after each test.
 */
package m6world.speedy.car.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import m6world.MyStore_Mode;
import m6world.factory.Item;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/**
	 * Set by launch() so stopScoreThread can reach the last game and the pause test can call pause
	 * and resume.
	 */
	private ActivityController<GameActivity> controller;

	private GameActivity launch() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		// setup() runs create, start and resume; idling then runs what those steps posted, such as
		// the engine's first work.
		ShadowLooper.idleMainLooper();
		return controller.get();
	}

	@After
	public void stopScoreThread() {
		// controller is null in a test that never launched a game, so nothing is stopped there.
		if (controller != null)
			controller.get().killWork();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks the view whose text holds the label, as a finger on that button would. */
	static void click(Activity activity, String label) {
		ArrayList<View> found = new ArrayList<>();
		// FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case; the
		// first match is pressed, and an empty result throws.
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		// performClick returns true only when a click listener ran, so a label with no handler
		// fails here.
		assertTrue(found.get(0).performClick());
	}

	/** Lets the app's own threads post to the main looper until the condition holds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls for up to 50 rounds of 100 ms; the sleep lets background threads post, and the
		// idle runs those posts on the main looper.
		for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(condition.getAsBoolean());
	}

	static void tick(int frames) {
		for (int i = 0; i < frames; i++)
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
	}

	/** Starts a race with the traffic moved to the left edge, clear of the player's car. */
	private GameActivity race() {
		GameActivity game = launch();
		click(game, "Race");
		// Traffic at x 0 keeps the car from crashing, so the race runs on without ending.
		for (Item item : game.items)
			item.setX(0);
		return game;
	}

	private void touchSurface(GameActivity game, float x, float y) {
		View surface = game.findViewById(R.id.SurfaceViewId);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			// Game coordinates are scaled to surface pixels here; the engine scales them back by
			// the camera size, so the touch lands on the intended game point.
			surface.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
					x * surface.getWidth() / game.getWidth(), y * surface.getHeight() / game.getHeight(), 0));
		}
	}

	@Test
	public void launchShowsStoredValuesPanelBannerAndScene() {
		GameActivity game = launch();

		assertEquals("Best Score 0", text(game, R.id.tvBestScore));
		assertEquals("$0.00", text(game, R.id.tvYourMoney));
		// Before a race starts, the game-over panel is shown and five traffic items are already in
		// the scene.
		assertEquals(View.VISIBLE, game.vGameOver.getVisibility());
		assertTrue(((ViewGroup) game.findViewById(R.id.admob)).getChildAt(0) instanceof AdView);
		assertTrue(game.scene.getChildren().contains(game.you));
		assertEquals(5, game.items.size());
		assertTrue(game.scene.getChildren().containsAll(game.items));
	}

	@Test
	public void raceMakesTrafficFallRecycleAndScoreGrow() throws InterruptedException {
		GameActivity game = race();
		assertEquals(View.INVISIBLE, game.vGameOver.getVisibility());
		Item first = game.items.getFirst();
		float y = first.getY();

		tick(1);
		// One 16 ms frame moves the item by its velocity times 0.016 s; the 0.5 tolerance absorbs
		// any difference in the measured elapsed time.
		assertEquals(y + Item.DEMO_VELOCITY * 0.016f, first.getY(), 0.5f);
		// Steps up to 400 frames until the first item has been recycled to the end of the list.
		for (int i = 0; i < 400 && game.items.getLast() != first; i++)
			tick(1);

		// A recycled item is placed back above the screen at a negative y, and passing it raises
		// the score to at least 1 without ending the run.
		assertTrue(game.items.getLast() == first && first.getY() < 0);
		assertFalse(game.gameover);
		assertTrue(game.score >= 1);
		// The score label is set from another thread and shows only the whole part of the score.
		waitFor(() -> text(game, R.id.tvScore).equals("" + (int) game.score));
	}

	@Test
	public void tiltMovesTheCarAndKeepsItOnScreen() {
		tiltRightFromStart(Configuration.ORIENTATION_PORTRAIT);
	}

	@Test
	@Config(qualifiers = "land")
	public void tiltOnLandscapeNaturalDeviceTakesTheOtherAxis() {
		ShadowDisplay display = Shadow.extract(ShadowDisplay.getDefaultDisplay());
		// A landscape configuration at rotation 0 means the device's natural orientation is
		// landscape, which the game must detect.
		display.setRotation(Surface.ROTATION_0);
		tiltRightFromStart(Configuration.ORIENTATION_LANDSCAPE);
	}

	private void tiltRightFromStart(int naturalOrientation) {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadowSensors = Shadow.extract(sensors);
		shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		GameActivity game = race();
		float x = game.you.getX(), y = game.you.getY();

		assertEquals(naturalOrientation, game.orientation);
		float[] values = new float[3];
		// In portrait the tilt goes on x, and on a landscape-natural device it goes on y; either
		// way -5 must move the car right and never change its y.
		values[naturalOrientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0] = -5;
		shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(values).build());
		tick(1);
		assertTrue(game.you.getX() > x);
		assertEquals(y, game.you.getY(), 0);

		// Sixty more frames hold the tilt until the car is clamped at the right edge, game width
		// minus the car's width cut to an int.
		tick(60);
		assertEquals(game.getWidth() - (int) game.you.getWidth(), game.you.getX(), 0);
		assertEquals(y, game.you.getY(), 0);
	}

	@Test
	public void crashEndsTheRunOncePaysOutAndShowsTheScore() throws InterruptedException {
		MyStore_Mode.setMoney(RuntimeEnvironment.getApplication(), 100);
		GameActivity game = race();
		game.score = 25;
		game.items.get(0).setPosition(game.you.getX(), game.you.getY());

		tick(1);
		// 25.01 / 10 per frame plus 10 * 150 / 800 for the car's height, then 10000 + 20000 for the
		// two whole tens and 50000 for a score over 20.
		assertEquals(80000 + 2.501f + 1.875f, game.money, 0.01f);
		assertEquals(100 + game.money, MyStore_Mode.getMoney(game), 0.01f);
		assertTrue(game.gameover);
		// A second collision after game over must not pay again, so the stored money stays at 100
		// plus the first payout.
		game.items.get(1).setPosition(game.you.getX(), game.you.getY());
		tick(5);
		assertEquals(100 + game.money, MyStore_Mode.getMoney(game), 0.01f);

		assertEquals(View.VISIBLE, game.vGameOver.getVisibility());
		assertEquals("You scored 25", text(game, R.id.tvYouScored));
		assertEquals("New Best Score 25", text(game, R.id.tvBestScore));
		assertEquals(MyStore_Mode.getMoneyString(game), text(game, R.id.tvYourMoney));
		// The earned label is filled later from another thread, in US format with two decimals.
		waitFor(() -> text(game, R.id.tvYouEarned).equals(String.format(Locale.US, "You earned $%,.2f", game.money)));
	}

	@Test
	public void pauseShowsTheMenuOverTheFrozenRaceAndResumeGoesOn() {
		ShadowSensorManager shadowSensors = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		GameActivity game = race();
		tick(2);
		controller.pause();
		// Pausing stops the work thread and unregisters the accelerometer listener; resuming
		// registers it again and puts the pause menu up as a child scene.
		assertFalse(game.work.running);
		assertFalse(shadowSensors.hasListener(game));
		controller.resume();
		assertTrue(shadowSensors.hasListener(game));
		assertTrue(game.scene.hasChildScene());

		Item first = game.items.getFirst();
		float y = first.getY();
		double score = game.score;
		// While the pause child scene is up, the race scene gets no updates, so ten frames move
		// neither the traffic nor the score.
		tick(10);
		assertEquals(y, first.getY(), 0);
		assertEquals(score, game.score, 0);

		// A touch at the centre removes the pause scene and restarts the work thread, so the next
		// frame moves the traffic again.
		touchSurface(game, game.getWidth() / 2, game.getHeight() / 2);
		assertFalse(game.scene.hasChildScene());
		assertTrue(game.work.running);
		tick(1);
		assertTrue(first.getY() > y);

		click(game, "Menu");
		ShadowLooper.idleMainLooper();
		// "Menu" stops the scene from updating and shows the game-over panel over the race.
		assertTrue(game.scene.isIgnoreUpdate());
		assertEquals(View.VISIBLE, game.vGameOver.getVisibility());
	}
}
