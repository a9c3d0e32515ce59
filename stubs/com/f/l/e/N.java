// Stand-in for the SMS billing SDK: every pay code is answered unpaid on the handler given.
package com.f.l.e;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

public class N {

	public static void setbd(String name, String file) {
	}

	public static void onCreate(Activity activity, String appId, String appKey, String version, String channel) {
	}

	public static void cmd(Activity activity, String payCode, Handler handler) {
		Log.i("N", "cmd: " + payCode);
		handler.sendMessage(handler.obtainMessage(100, -1));
	}
}
