/*
 * Robolectric tests of how AppActivity is wired: start-up installs a ThirdPlatImpl and starts
 * MyPushService, a VIEW link's query and an OK scan result reach the native side, and lifecycle
 * calls are forwarded to ThirdPlatformUtil.thirdPlat in order. Native calls are observed through
 * the "native" log tag, which ShadowDeviceUtil and ShadowThirdPlatformUtil write instead of
 * entering C++. ThirdPlatImplTest reuses logged for the same purpose.
 */
package com.fenvovio.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;

import com.util.game.MyPushService;
import com.util.game.ThirdPlatImpl;
import com.util.game.ThirdPlatformUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/**
	 * Returns only the message text of each line under tag, in log order; Robolectric resets
	 * ShadowLog between tests, so a test sees only its own lines.
	 */
	public static List<String> logged(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	@Test
	public void start() {
		// Cleared first because the field is static and may still hold a platform from an earlier
		// test; the instanceof check then proves that setup installed a new one.
		ThirdPlatformUtil.thirdPlat = null;
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		assertTrue(ThirdPlatformUtil.thirdPlat instanceof ThirdPlatImpl);
		// getNextStartedService gives the first Intent the activity passed to startService.
		assertEquals(MyPushService.class.getName(),
				shadowOf(activity).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void deepLinkQueryReachesTheGame() {
		Robolectric.setupActivity(AppActivity.class);
		// A plain launch, with no link in its Intent, must not call the native side.
		assertEquals(List.of(), logged("native"));
		Uri uri = Uri.parse("fenvovio://open?room=7&from=share");
		Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup();
		assertEquals(List.of("nativeOpenCallbackResult: room=7&from=share"), logged("native"));
	}

	@Test
	public void scanResultReachesTheGameOnlyWhenOk() {
		AppActivity activity = Robolectric.setupActivity(AppActivity.class);
		Intent data = new Intent().putExtra("result", "ABC-123");
		// Only request code 1005 with RESULT_OK counts: a cancelled 1005 and an OK 1004 both leave
		// the log empty, and then the "result" extra is passed on unchanged.
		activity.onActivityResult(1005, Activity.RESULT_CANCELED, data);
		activity.onActivityResult(1004, Activity.RESULT_OK, data);
		assertEquals(List.of(), logged("native"));
		activity.onActivityResult(1005, Activity.RESULT_OK, data);
		assertEquals(List.of("nativeScanOpenResult: ABC-123"), logged("native"));
	}

	@Test
	public void lifecycleReachesThirdPlat() {
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
		List<String> calls = new ArrayList<>();
		// Installed after create(), so only the later callbacks are recorded; the anonymous
		// subclass keeps every other ThirdPlatImpl method as it is.
		ThirdPlatformUtil.thirdPlat = new ThirdPlatImpl(controller.get()) {
			public void onStart() { calls.add("onStart"); }
			public void onResume() { calls.add("onResume"); }
			public void onPause() { calls.add("onPause"); }
			public void onStop() { calls.add("onStop"); }
			public void onDestroy() { calls.add("onDestroy"); }
			public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("onActivityResult " + requestCode); }
		};
		controller.start().resume();
		// Called directly, so its entry must land between the resume and pause entries.
		controller.get().onActivityResult(7, Activity.RESULT_OK, null);
		controller.pause().stop().destroy();
		assertEquals(List.of("onStart", "onResume", "onActivityResult 7", "onPause", "onStop", "onDestroy"), calls);
	}

	@Test
	public void pushServiceKeepsRunning() {
		MyPushService service = Robolectric.buildService(MyPushService.class).create().get();
		assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));
	}
}
