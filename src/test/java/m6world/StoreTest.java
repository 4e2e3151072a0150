/*
 * Checks the game's persistence helpers against the Robolectric application context: money, garage
 * and chosen car in MyStore_Mode; per-mode ranges, per-target score lists and the best score in
 * SharedPrefStore; serialized maps in FileStore; and string lookup in Values. Each test reads
 * defaults such as garage "0" and car 0, so it expects an empty store when it starts.
 */
package m6world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import m6world.speedy.car.race.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	/**
	 * Every store call in this class receives this one application context.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void moneyGarageAndCarAreKept() {
		MyStore_Mode.setMoney(ctx, 1000);
		MyStore_Mode.addMoney(ctx, 234.5f);
		// 1000 set plus 234.5 added gives 1234.5; the money string adds a dollar sign, a thousands
		// separator and two decimals.
		assertEquals(1234.5f, MyStore_Mode.getMoney(ctx), 0);
		assertEquals("$1,234.50", MyStore_Mode.getMoneyString(ctx));

		// The garage is a comma-separated list of owned car ids; it starts as "0", and addGarage
		// appends, so adding 3 gives "0,3".
		assertEquals("0", MyStore_Mode.getGarage(ctx));
		MyStore_Mode.addGarage(ctx, 3);
		assertEquals("0,3", MyStore_Mode.getGarage(ctx));

		assertEquals(0, MyStore_Mode.getCar(ctx));
		MyStore_Mode.setCar(ctx, 5);
		assertEquals(5, MyStore_Mode.getCar(ctx));
	}

	@Test
	public void eachModeKeepsItsOwnRange() {
		// The store name begins with the current mode, so mode 0 gives "0_STORE_09" and mode 1
		// gives "1_STORE_09"; getTo reads 50 while nothing is stored.
		assertEquals("0_STORE_09", MyStore_Mode.getMyStoreName(ctx));
		assertEquals(50, SharedPrefStore.getTo(ctx));
		SharedPrefStore.setFrom(ctx, 20);
		SharedPrefStore.setTo(ctx, 70);

		MyStore_Mode.setMode(ctx, 1);
		assertEquals("1_STORE_09", MyStore_Mode.getMyStoreName(ctx));
		// Mode 1 has its own store, so the 20 and 70 written under mode 0 are not seen here and
		// the defaults 0 and 50 come back.
		assertEquals(0, SharedPrefStore.getFrom(ctx));
		assertEquals(50, SharedPrefStore.getTo(ctx));

		MyStore_Mode.setMode(ctx, 0);
		assertEquals(20, SharedPrefStore.getFrom(ctx));
		assertEquals(70, SharedPrefStore.getTo(ctx));
	}

	@Test
	public void scoresPerTargetComeBackHighestFirstTrimmedToTen() {
		// Odd i get .5 added, so target 50 receives 1.5, 2, 3.5, 4, ... 11.5, 12; the list comes
		// back highest first and keeps ten, dropping 2.0 and 1.5.
		for (int i = 1; i <= 12; i++)
			SharedPrefStore.setScores(50, ctx, i % 2 == 0 ? i : i + 0.5);
		assertEquals(Arrays.asList(12.0, 11.5, 10.0, 9.5, 8.0, 7.5, 6.0, 5.5, 4.0, 3.5), SharedPrefStore.getScores(50, ctx));
		// A target with nothing stored gives an empty list, not null.
		assertTrue(SharedPrefStore.getScores(60, ctx).isEmpty());
	}

	@Test
	public void aBadStoredScoreEndsTheList() {
		// Scores for target 50 sit under key "050" as comma-separated text; parsing stops at "x",
		// so the 1.0 after it is lost and only 3.0 comes back.
		SharedPrefStore.setString(ctx, "050", "3.0,x,1.0");
		assertEquals(Arrays.asList(3.0), SharedPrefStore.getScores(50, ctx));
	}

	@Test
	public void bestScoreNeverFallsAndReportsOnlyANewWholeNumber() {
		// setBestScore reports true only when the whole part rises: 0 to 12.3 is true, 12.9 is
		// stored but still 12 so false, 5 is lower and ignored, and 13 is true.
		assertTrue(SharedPrefStore.setBestScore(ctx, 12.3));
		assertFalse(SharedPrefStore.setBestScore(ctx, 12.9));
		assertEquals(12.9, SharedPrefStore.getBestScore(ctx), 0);
		assertFalse(SharedPrefStore.setBestScore(ctx, 5));
		assertEquals(12.9, SharedPrefStore.getBestScore(ctx), 0);
		assertTrue(SharedPrefStore.setBestScore(ctx, 13));
	}

	@Test
	public void fileStoreReadsBackWhatItWroteAndNullForNothing() {
		HashMap<String, Integer> cars = new HashMap<>();
		cars.put("carred", 3);
		FileStore.write(ctx, "cars", cars);
		assertEquals(cars, FileStore.read(ctx, "cars"));
		// A name that was never written reads as null, not as an exception.
		assertNull(FileStore.read(ctx, "never-written"));

		// The wrapper hands FileStore a stream that records its close, so the test proves write
		// closes the stream it opened.
		final boolean[] closed = { false };
		FileStore.write(new ContextWrapper(ctx) {
			@Override
			public FileOutputStream openFileOutput(String name, int mode) throws FileNotFoundException {
				return new FileOutputStream(getFileStreamPath(name)) {
					@Override
					public void close() throws IOException {
						closed[0] = true;
						super.close();
					}
				};
			}
		}, "cars", cars);
		assertTrue(closed[0]);
	}

	@Test
	public void valuesGivesTheStringResource() {
		// getStringRes returns the same text as Context.getString for the same id.
		assertEquals(ctx.getString(R.string.app_name), Values.getStringRes(ctx, R.string.app_name));
		assertEquals("Speedy Car Race", Values.getStringRes(ctx, R.string.app_name));
	}
}
