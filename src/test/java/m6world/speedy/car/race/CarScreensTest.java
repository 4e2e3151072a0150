/*
 * Drives the garage, car shop and car gallery screens under Robolectric. GameActivity's buttons
 * start the garage and shop for a result. open() rebuilds each started screen from the intent the
 * game sent, and the choice made there comes back to the game through receiveResult. Stored money
 * and garage come from MyStore_Mode, and the label-clicking and polling helpers come from
 * GameActivityTest.
 */
package m6world.speedy.car.race;

import static m6world.speedy.car.race.GameActivityTest.click;
import static m6world.speedy.car.race.GameActivityTest.text;
import static m6world.speedy.car.race.GameActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import m6world.MyStore_Mode;
import m6world.factory.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CarScreensTest {
	private final Context app = RuntimeEnvironment.getApplication();

	/** Opens the screen that the game's button starts, with the intent the game gave. */
	private static <T extends Activity> T open(GameActivity game, String button, Class<T> screen) {
		click(game, button);
		// The game starts these screens with startActivityForResult, so the intent is taken from
		// the for-result queue; building the screen from that same intent passes along any extras
		// the game added.
		Intent intent = shadowOf(game).getNextStartedActivityForResult().intent;
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Runs work the screen posted while it was created, so the grid and labels are filled
		// before the test reads them.
		ShadowLooper.idleMainLooper();
		return activity;
	}

	private static View cell(Activity activity, int position) {
		// getChildAt counts from the first visible cell, and every cell in these tests is laid
		// out.
		return ((GridView) activity.findViewById(R.id.gridview)).getChildAt(position);
	}

	@Test
	public void garagePreviewsAnOwnedCarAndDrivingItSwapsTheGamesCar() {
		// The garage becomes "0,3", so the grid shows two cars, and the preview starts on car 0 at
		// speed 45.45%.
		MyStore_Mode.addGarage(app, 3);
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		ShadowLooper.idleMainLooper();
		GarageActivity garage = open(game, "Garage", GarageActivity.class);
		assertEquals(2, ((GridView) garage.findViewById(R.id.gridview)).getAdapter().getCount());
		assertEquals("Speed 45.45%", text(garage, R.id.tvSpeed));

		// Pressing cell 1 only previews car 3 (speed 47.73%, handle 57.73%); the stored car stays
		// 0 until "Drive it" is clicked.
		cell(garage, 1).findViewById(R.id.bStart).performClick();
		assertEquals("Speed 47.73%", text(garage, R.id.tvSpeed));
		assertEquals("Handle 57.73%", text(garage, R.id.tvHandle));
		assertEquals(0, MyStore_Mode.getCar(app));
		// "Drive it" stores car 3, finishes the garage and sets RESULT_OK, which the game then
		// receives.
		click(garage, "Drive it");
		assertEquals(3, MyStore_Mode.getCar(app));
		assertTrue(garage.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(garage).getResultCode());

		User old = game.you;
		// Delivering RESULT_OK lets the game rebuild its car, so you becomes a new object carrying
		// car 3's factors, 0.0105 and 1.27.
		shadowOf(game).receiveResult(shadowOf(game).getNextStartedActivity(), Activity.RESULT_OK, null);
		assertNotSame(old, game.you);
		assertEquals(0.0105f, game.scoref, 0);
		assertEquals(1.27f, game.movef, 0);
		// One engine tick runs the queued swap; after it the new car is in the scene and the old
		// one is gone.
		GameActivityTest.tick(1);
		assertTrue(game.scene.getChildren().contains(game.you));
		assertFalse(game.scene.getChildren().contains(old));
	}

	@Test
	public void buyingTakesTheMoneyAndAddsTheCarRefusingOrTooDearChangesNothing() throws InterruptedException {
		MyStore_Mode.setMoney(app, 20000);
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		BuyCarsActivity shop = open(game, "Buy Cars", BuyCarsActivity.class);
		// The grid has one cell per carsres entry; car 0 is already in the garage, so its price
		// label reads "Sold".
		assertEquals(BuyCarsActivity.carsres.length, ((GridView) shop.findViewById(R.id.gridview)).getAdapter().getCount());
		assertEquals("Sold", ((TextView) cell(shop, 0).findViewById(R.id.tvPrice)).getText().toString());

		cell(shop, 2).findViewById(R.id.bStart).performClick();
		// Answering no on car 2's dialog leaves the money at 20000.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(20000, MyStore_Mode.getMoney(app), 0);

		View car = cell(shop, 1);
		car.findViewById(R.id.bStart).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// Car 1 costs 11000, so buying it leaves 20000 - 11000 = 9000, turns the garage into "0,1"
		// and marks the cell "Sold".
		assertEquals("Buy it for $11,000 ?", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(9000, MyStore_Mode.getMoney(app), 0);
		assertEquals("0,1", MyStore_Mode.getGarage(app));
		assertEquals("Sold", ((TextView) car.findViewById(R.id.tvPrice)).getText().toString());
		// The money label is refreshed through posts from another thread and has no dollar sign,
		// so the test polls until it reads "9,000.00".
		waitFor(() -> text(shop, R.id.tvYourMoney).equals("9,000.00"));

		// Car 5 costs more than the 9000 left, so the shop shows a toast and vibrates instead of
		// opening a dialog, and the money does not change.
		cell(shop, 5).findViewById(R.id.bStart).performClick();
		assertEquals("Too expensive for you yet!", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
		assertEquals(9000, MyStore_Mode.getMoney(app), 0);
	}

	@Test
	public void galleryShowsItsSixteenCars() {
		MoneyActivity gallery = Robolectric.buildActivity(MoneyActivity.class).setup().get();
		GridView grid = gallery.findViewById(R.id.gridview);
		assertEquals(16, grid.getAdapter().getCount());
		for (int i = 0; i < 16; i++) {
			ImageButton image = grid.getAdapter().getView(i, null, grid).findViewById(R.id.bStart);
			// Each gallery cell's image must be built from the carsres drawable at the same index.
			assertEquals(gallery.carsres[i], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}
}
