/*
 * Exit only writes an info line under the HttpGetSMS tag.
 */
package com.util.game;

import android.util.Log;

public class HttpGetSMS {

	public static void Exit() {
		Log.i("HttpGetSMS", "Exit");
	}
}
