/*
 * Hosts the Cocos2d-x game and connects it to a platform adapter. onCreate sets up DeviceUtil and
 * ThirdPlatformUtil, stores itself in the static instance, and loads ThirdPlatImpl by reflection
 * into ThirdPlatformUtil.thirdPlat. Each lifecycle callback calls the superclass first and then
 * forwards to that shared adapter. The query string of a launch URI and the "result" extra from
 * request 1005 are passed back to native code through DeviceUtil.
 */
package com.fenvovio.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.util.game.DeviceUtil;
import com.util.game.MyPushService;
import com.util.game.ThirdPlat;
import com.util.game.ThirdPlatformUtil;

import java.lang.reflect.Constructor;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	public static AppActivity instance = null;
	protected static final String TAG = "AppActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceUtil.init(this);
		ThirdPlatformUtil.init(this);
		// This must be set before the reflection below, because instance is the argument handed to
		// the ThirdPlatImpl constructor.
		instance = this;
 
		try {
			// The class is found by name and needs a public constructor that takes AppActivity.
			// Any failure is only logged, and thirdPlat is not assigned here.
			Class<?> c = Class.forName("com.util.game.ThirdPlatImpl");
			Constructor<?> con = c.getConstructor(AppActivity.class);
			ThirdPlatformUtil.thirdPlat = (ThirdPlat) con
					.newInstance(instance);

		} catch (Exception e) {
			Log.i(TAG, e.getMessage());
		}
 
		startService(new Intent(this, MyPushService.class));

		Intent intent = getIntent();
		intent.getScheme();
		//获得Uri
		Uri uri = intent.getData();
		// Data is present only when the activity was started with a URI. For example, a URI ending
		// in ?a=1 sends "a=1" to native code.
		if (uri != null) {
			//获得地址中参数
			String query = uri.getQuery();
			DeviceUtil.nativeOpenCallbackResult(query);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ThirdPlatformUtil.thirdPlat.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		ThirdPlatformUtil.thirdPlat.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		ThirdPlatformUtil.thirdPlat.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		ThirdPlatformUtil.thirdPlat.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ThirdPlatformUtil.thirdPlat.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ThirdPlatformUtil.thirdPlat.onActivityResult(requestCode, resultCode,
				data);
		if (resultCode == RESULT_OK) {
			// Only a successful result for request 1005 is handled, and its "result" string extra
			// is passed to native code.
			if (requestCode == 1005) {
				Bundle bundle = data.getExtras();
				String scanResult = bundle.getString("result");
				DeviceUtil.nativeScanOpenResult(scanResult);
			}
		}
	}
}
