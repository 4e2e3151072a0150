/*
 * Keeps app-wide values (mode, money, garage and selected car) in one fixed private
 * SharedPreferences file, and each setter commits synchronously. The stored mode number also forms
 * the file name that getMyStoreName returns and SharedPrefStore opens. Changing the mode therefore
 * switches which score and range data that class reads and writes.
 */
package m6world;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class MyStore_Mode {
	public static final String STORE = "STORE_09";

	private static SharedPreferences getStore(Context ctx) {
		return ctx.getSharedPreferences(STORE, Context.MODE_PRIVATE);
	}

	/**
	 * Mode 2 gives "2_STORE_09", and a mode never set reads as 0, giving "0_STORE_09".
	 */
	public static String getMyStoreName(Context ctx) {
		return getMode(ctx) + "_" + STORE;
	}

	static void setString(Context ctx, String key, String value) {
		SharedPreferences.Editor editor = getStore(ctx).edit();
		editor.putString(key, value);
		editor.commit();
	}

	static String getString(Context ctx, String key) {
		return getStore(ctx).getString(key, "0");
	}

	static String getString(Context ctx, String key, String default_value) {
		return getStore(ctx).getString(key, default_value);
	}

	static void setInt(Context ctx, String key, int value) {
		SharedPreferences.Editor editor = getStore(ctx).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static final String MODE = "MODE";

	public static int getMode(Context ctx) {
		return getStore(ctx).getInt(MODE, 0);
	}

	public static void setMode(Context ctx, int value) {
		setInt(ctx, MODE, value);
	}

	public final static String MODE_DEFAULT = "MODE_DEFAULT";
	public final static String MODE_KIDS = "MODE_KIDS";
	public final static String MODE_TODDLER = "MODE_TODDLER";
	public static final String[] MODE_NAMES = { "Endless", "Timed", };

	public static float getMoney(Context ctx) {
		return getStore(ctx).getFloat("MONEY", 0);
	}

	public static String getMoneyString(Context ctx) {
		// The US locale fixes a dot decimal and comma grouping whatever the device locale, so
		// 1234.5 formats as "$1,234.50".
		return String.format(Locale.US, "$%,.2f", getMoney(ctx));
	}

	public static void setMoney(Context ctx, float s) {
		SharedPreferences store = getStore(ctx);
		store.edit().putFloat("MONEY", s).commit();
	}

	public static void addMoney(Context ctx, float s) {
		SharedPreferences store = getStore(ctx);
		// The stored amount is read first and the sum committed after, so 10.5 stored plus 2
		// stores 12.5.
		store.edit().putFloat("MONEY", getMoney(ctx) + s).commit();
	}

	public static String getGarage(Context ctx) {
		return getStore(ctx).getString("GARAGE", "0");
	}

	public static void addGarage(Context ctx, int carid) {
		SharedPreferences store = getStore(ctx);
		// Appends a comma and the id to the old string with no duplicate check, so from the
		// default "0", adding car 3 and then car 5 gives "0,3,5".
		store.edit()
				.putString("GARAGE", getGarage(ctx) + "," + carid)
				.commit();
	}

	public static int getCar(Context ctx) {
		return getStore(ctx).getInt("CAR", 0);
	}

	public static void setCar(Context ctx, int s) {
		SharedPreferences store = getStore(ctx);
		store.edit().putInt("CAR", s).commit();
	}

	public static final String CONTINENT = "CONTINENT";

}
