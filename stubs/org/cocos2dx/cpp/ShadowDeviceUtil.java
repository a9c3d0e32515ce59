// Stand-in for the game's native (C++) side of DeviceUtil: a Robolectric shadow that logs what the game received.
package org.cocos2dx.cpp;

import android.util.Log;

import com.util.game.DeviceUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DeviceUtil.class)
public class ShadowDeviceUtil {

	@Implementation
	protected static void nativeOpenCallbackResult(String query) {
		Log.i("native", "nativeOpenCallbackResult: " + query);
	}

	@Implementation
	protected static void nativeScanOpenResult(String result) {
		Log.i("native", "nativeScanOpenResult: " + result);
	}
}
