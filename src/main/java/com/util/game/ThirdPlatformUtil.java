/*
 * Static slot for the active ThirdPlat, plus native calls that report pay and ad outcomes to the
 * game.
 */
package com.util.game;

import android.content.Context;

public class ThirdPlatformUtil {
	public static ThirdPlat thirdPlat = null;
	private static Context context;

	public static void init(Context ctx) {
		context = ctx;
	}

	public static native void nativePayResult(boolean paid);

	public static native void nativePopAdvertisedResult(boolean shown);
}
