/*
 * Stores range settings and score lists in a preferences file chosen per mode through
 * MyStore_Mode.getMyStoreName, so each mode keeps separate values. Scores are comma-separated
 * strings keyed by the to value. setScores reads the current list through getScores, inserts the
 * new score, trims the list and writes it back. The best score is a separate string entry that
 * only grows.
 */
package m6world;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SharedPrefStore {
	static SharedPreferences getStore(Context ctx) {
		return ctx.getSharedPreferences(MyStore_Mode.getMyStoreName(ctx), Context.MODE_PRIVATE);
	}

	static void setString(Context ctx, String key, String value) {
		SharedPreferences.Editor editor = getStore(ctx).edit();
		editor.putString(key, value);
		editor.commit();
	}

	static void setInt(Context ctx, String key, int value) {
		SharedPreferences.Editor editor = getStore(ctx).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	static String getString(Context ctx, String key) {
		return getStore(ctx).getString(key, "0");
	}

	static String getString(Context ctx, String key, String default_value) {
		return getStore(ctx).getString(key, default_value);
	}

	static final String FROM = "FROM";

	public static void setFrom(Context ctx, int value) {
		setInt(ctx, FROM, value);
	}

	public static int getFrom(Context ctx) {
		return getStore(ctx).getInt(FROM, 0);
	}

	static final String TO = "TO";
	static int MIN = 20, DEFAULT = 50, STEP = 10;

	public static void setTo(Context ctx, int value) {
		setInt(ctx, TO, value);
	}

	public static int getTo(Context ctx) {
		// An unset to value reads as DEFAULT, which is 50.
		return getStore(ctx).getInt(TO, DEFAULT);
	}

	static final int SCORE = 0;
	public static final int MAX_TOP_SCORE_COUNT = 10;

	/**
	 * Sorting ascending and then reversing gives descending order, so removing from the end drops
	 * the lowest scores. With ten stored scores plus a new one, the smallest of the eleven is
	 * dropped.
	 */
	public static void setScores(int to, Context ctx, double value) {
		List<Double> v = getScores(to, ctx);
		v.add(value);
		Collections.sort(v);
		Collections.reverse(v);
		while (v.size() > MAX_TOP_SCORE_COUNT)
			v.remove(v.size() - 1);
		String vs = v + "";
		// List.toString gives "[9.5, 7.0]", and stripping the brackets and spaces stores
		// "9.5,7.0", the form getScores splits on commas.
		vs = vs.substring(1, vs.length() - 1).replace(" ", "");
		// SCORE is 0, so a to value of 50 gives the key "050".
		setString(ctx, SCORE + "" + to, vs);
	}

	public static List<Double> getScores(int to, Context ctx) {
		String s = getStore(ctx).getString(SCORE + "" + to, "");
		List<Double> v = new ArrayList<Double>();
		if (s.equals(""))
			return v;
		String[] a = s.split(",");
		try {
			// A bad entry ends parsing there, and only the values parsed before it are returned.
			for (String i : a)
				v.add(Double.parseDouble(i));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return v;
	}

	public static double getBestScore(Context ctx) {
		String value = getStore(ctx).getString("BESTSCORE", "0");
		return Double.parseDouble(value);
	}

	public static boolean setBestScore(Context ctx, double value) {
		double old = getBestScore(ctx);
		setString(ctx, "BESTSCORE", Math.max(value, old) + "");
		// Only whole-number parts are compared, so 12.9 over an old 12.3 stores 12.9 but returns
		// false.
		return (int) value > (int) old;
	}

}
