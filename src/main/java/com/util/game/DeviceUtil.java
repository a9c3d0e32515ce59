/*
 * Keeps a Context and declares native calls that hand link and scan strings to the game.
 */
package com.util.game;

import android.content.Context;

public class DeviceUtil {
	private static Context context;

	public static void init(Context ctx) {
		context = ctx;
	}

	public static native void nativeOpenCallbackResult(String query);

	public static native void nativeScanOpenResult(String result);
}
