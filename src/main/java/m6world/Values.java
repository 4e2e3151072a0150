/*
 * Resolves string resources through the given context, while the two named message getters return
 * null.
 */
package m6world;

import android.content.Context;

public class Values {
	public static String getStringRes(Context ctx, int res) {

		return ctx.getString(res);

	}

	public static String fantastic(Context ctx) {
		return null;
	}

	public static String excellent(Context ctx) {
		return null;
	}
}
