// Stand-in for the game's native (C++) side of ThirdPlatformUtil: a Robolectric shadow that logs what the game received.
package org.cocos2dx.cpp;

import android.util.Log;

import com.util.game.ThirdPlatformUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ThirdPlatformUtil.class)
public class ShadowThirdPlatformUtil {

	@Implementation
	protected static void nativePayResult(boolean paid) {
		Log.i("native", "nativePayResult: " + paid);
	}

	@Implementation
	protected static void nativePopAdvertisedResult(boolean shown) {
		Log.i("native", "nativePopAdvertisedResult: " + shown);
	}
}
