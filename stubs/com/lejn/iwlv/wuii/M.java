// Stand-in for the ad SDK's set-up: it reports done at once; no ad is served here.
package com.lejn.iwlv.wuii;

import android.app.Activity;

public class M {

	public static void c(Activity activity, Cfg cfg) {
	}

	public static void ism(Activity activity, String appId, String appKey) {
	}

	public static void itd(Activity activity, String appId, String appKey, IStdListener listener) {
		listener.notifyInitDone();
	}
}
