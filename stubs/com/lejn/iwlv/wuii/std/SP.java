// Stand-in for the ad SDK's spot ads: no ad is served here, so each load fails.
package com.lejn.iwlv.wuii.std;

import android.app.Activity;

public class SP {

	public static void s(Activity activity, String placementId, ISpotListener listener) {
		listener.onLoadFail(-1);
	}
}
