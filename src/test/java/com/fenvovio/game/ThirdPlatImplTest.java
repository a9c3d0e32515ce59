/*
 * Robolectric tests of the ThirdPlatImpl that AppActivity installs, run against the stub SDKs:
 * set-up logging, the store and SMS payment routes, GetState answers, quit, ads and event logging.
 * Outcomes are read from log tags: "native" for what the game received, and "MiCommplatform" and
 * "N" for what reached the store or SMS SDK. The nested shadows swap the stubs' unpaid answers for
 * paid ones in one test only.
 */
package com.fenvovio.game;

import static com.fenvovio.game.AppActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.f.l.e.N;
import com.util.game.ThirdPlat;
import com.util.game.ThirdPlatformUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.security.Permission;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class ThirdPlatImplTest {
	private AppActivity activity;

	@Before
	public void start() {
		// Setting up the activity installs ThirdPlatformUtil.thirdPlat, which every test below
		// calls.
		activity = Robolectric.setupActivity(AppActivity.class);
	}

	/**
	 * Polls at most 100 times, 50 ms apart (about 5 s), running queued main-looper work each
	 * round, until a native answer appears; the sleep gives work off the main looper time to post.
	 * Returns whatever is logged by then, which may be empty.
	 */
	private List<String> gameAnswer() throws InterruptedException {
		for (int i = 0; i < 100 && logged("native").isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		return logged("native");
	}

	@Test
	public void sdkSetUpAtStart() {
		// Running posted tasks lets the sign-in attempt finish; the stub store always answers -1,
		// which shows up under ---miLoginFail.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("-1"), logged("---miLoginFail"));
		assertEquals(List.of(), logged("---uu"));
		// Ad set-up is delayed: nothing is logged under ---uu right after start, but after 15 s of
		// looper time the init-done callback appears, then a spot load failure with code -1, since
		// stub SP always fails.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
		assertEquals(List.of("InitDone", "onLoadFail:-1"), logged("---uu"));
	}

	@Test
	public void payThroughStore() throws InterruptedException {
		// Type 1 goes through the store: the stub answers -1 and the game receives false.
		ThirdPlatformUtil.thirdPlat.Pay(1f, 1, "10 diamonds", "o1");
		assertEquals(List.of("nativePayResult: false"), gameAnswer());
		String order = logged("MiCommplatform").get(0);
		// cpOrderId must be digits followed by "abc", so it is built in ThirdPlatImpl rather than
		// taken from the "o1" argument.
		assertTrue(order, order.matches("miUniPay: productCode=zdjoys1202 count=1 cpOrderId=\\d+abc"));
	}

	@Test
	public void payThroughSmsBilling() throws InterruptedException {
		// Types 101 and 102 go to the SMS SDK and never to the store. The "N" log is read with no
		// polling, so N.cmd is reached inside Pay itself, with pay codes 10 and then 5.
		ThirdPlatformUtil.thirdPlat.Pay(8f, 101, "gift", "o2");
		assertEquals(List.of("nativePayResult: false"), gameAnswer());
		ThirdPlatformUtil.thirdPlat.Pay(20f, 102, "sign-in gift", "o3");
		assertEquals(List.of("cmd: 10", "cmd: 5"), logged("N"));
		assertEquals(List.of(), logged("MiCommplatform"));
	}

	/**
	 * Replaces the store stub so that miUniPay answers 0, which reaches the game as paid.
	 */
	@Implements(MiCommplatform.class)
	public static class PaidStore {
		@Implementation
		protected void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
			listener.finishPayProcess(0);
		}
	}

	/**
	 * Replaces the SMS stub so that cmd sends message 100 with obj Integer 0 instead of -1.
	 */
	@Implements(N.class)
	public static class PaidSms {
		@Implementation
		protected static void cmd(Activity activity, String payCode, Handler handler) {
			handler.sendMessage(handler.obtainMessage(100, 0));
		}
	}

	@Test
	@Config(shadows = { PaidStore.class, PaidSms.class }, instrumentedPackages = { "com.xiaomi", "com.f.l.e" })
	public void paidAnswersReachTheGame() throws InterruptedException {
		ThirdPlatformUtil.thirdPlat.Pay(1f, 1, "10 diamonds", "o1");
		assertEquals(List.of("nativePayResult: true"), gameAnswer());
		ThirdPlatformUtil.thirdPlat.Pay(8f, 101, "gift", "o2");
		// The SMS answer is a posted Message, so one idle of the main looper is enough, and the
		// log then holds both true answers.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("nativePayResult: true", "nativePayResult: true"), logged("native"));
	}

	@Test
	public void getState() {
		ThirdPlat plat = ThirdPlatformUtil.thirdPlat;
		// Both platform keys give "pig_mi", the two flags give fixed strings, and an unknown key
		// gives an empty string, not null.
		assertEquals("pig_mi", plat.GetState("platform"));
		assertEquals("pig_mi", plat.GetState("platform_id"));
		assertEquals("true", plat.GetState("quit_dialog"));
		assertEquals("false", plat.GetState("is_telecom"));
		assertEquals("", plat.GetState("other"));
	}

	@Test
	public void quitExitsTheProcess() {
		// Turns System.exit into a SecurityException carrying the status, so the test process
		// survives; the empty checkPermission lets every other action through.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			ThirdPlatformUtil.thirdPlat.quit();
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed in finally so that later tests run without it, even when an assertion fails.
			System.setSecurityManager(null);
		}
		// quit also calls HttpGetSMS.Exit and finishes the activity.
		assertEquals(List.of("Exit"), logged("HttpGetSMS"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void popAdvertisedV2AnswersNone() {
		// With any id the game gets false at once, with no looper idle needed.
		ThirdPlatformUtil.thirdPlat.PopAdvertisedV2("any");
		assertEquals(List.of("nativePopAdvertisedResult: false"), logged("native"));
	}

	@Test
	public void logEventIsLogged() {
		ThirdPlatformUtil.thirdPlat.LogEvent("level_up", "5");
		// The line has ThirdPlat's default LogEvent format.
		assertEquals(List.of("LogEvent: level_up 5"), logged("ThirdPlat"));
	}
}
