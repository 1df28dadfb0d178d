/*
 * Exercises several payment adapters under Robolectric, each against an SDK class whose static
 * flags (paid, points, activated, musicEnabled) decide what it answers. Each test builds a fresh
 * adapter, calls initPay with the host activity and the cb lambda, then calls Pay and reads what
 * cb recorded. Adapters that answer through a main-looper Handler need idle() before the answer
 * can be read. check compares the answer and then resets code to 0, so a later call that gives no
 * answer can be seen as 0. tearDown puts the static flags back, and the Tapjoy test inspects live
 * threads to see that Final stops its polling timer.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;

import com.gametowin.cn.helper.ZYCommonSDKInterface;
import com.guangsu.platform.GSPlatform;
import com.skymobi.pay.sdk.SkyPayServer;
import com.tapjoy.TapjoyConnect;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouPayImpl;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The other adapters, called as PaymentJoy calls them: initPay, then
 * Pay(point, info, index, desc, price).
 */
@RunWith(RobolectricTestRunner.class)
public class OtherChannelsTest {
	/**
	 * setup() drives the activity through create, start and resume, so initPay and Pay get an
	 * activity in a normal resumed state.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Volatile because the Tapjoy test polls code on the test thread while the answer can be
	 * written from another thread.
	 */
	private volatile int code;
	private volatile List<String> list;
	/**
	 * list is written before code: once the polling loop sees a nonzero code through the volatile
	 * read, the list written just before it is also visible.
	 */
	private final PaymentInnerCb cb = (c, l) -> {
		list = l;
		code = c;
	};

	/**
	 * The SDK flags are static and live for the whole JVM, so a paid = true left over from one
	 * test would turn the next test's failures into successes.
	 */
	@After
	public void tearDown() {
		SkyPayServer.paid = false;
		ZYCommonSDKInterface.paid = false;
		GSPlatform.paid = false;
		TapjoyConnect.points = 0;
		GameInterface.activated = false;
		GameInterface.musicEnabled = true;
		WandouPayImpl.paid = false;
	}

	/**
	 * The order of the list matters, because Arrays.asList equality compares element by element.
	 * Resetting code makes the next expected answer distinguishable from this one.
	 */
	private void check(int c, String... l) {
		assertEquals(c, code);
		assertEquals(Arrays.asList(l), list);
		code = 0;
	}

	/**
	 * Handler messages posted during Pay wait in the main looper's queue until it is idled;
	 * without this the callback would not have run yet.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void skyAnswersThroughItsHandler() throws Exception {
		PaymentSK sk = new PaymentSK();
		assertTrue(sk.initPay(activity, "app", "ch", cb));
		// Comma-separated order fields, which the adapter uses to build the signed order; the
		// price is also passed separately as "6".
		String info = "pw,mid,gid,name,1.0,600,sms,sys,1,pt";
		// Unpaid: SkyPayServer posts message 1000 with pay_status=101 to the handler kept at init,
		// and after idle the answer is 2 with the index and three empty strings.
		sk.Pay("p", info, "3", "desc", "6");
		idle();
		check(2, "3", "", "", "");
		// With paid set, the message carries pay_status=102, and the answer becomes 1 with index
		// "4" and price "6".
		SkyPayServer.paid = true;
		sk.Pay("p", info, "4", "desc", "6");
		idle();
		check(1, "4", "6", "", "");
		// A null index produces no answer at all, so code stays at the 0 left by the previous
		// check.
		sk.Pay("p", info, null, "desc", "6");
		idle();
		assertEquals(0, code);
		// mPayHandler is private, so it is reached by reflection. A failure message (msg_code=101,
		// error_code=5) is posted straight to it, bypassing SkyPayServer.
		Field f = PaymentSK.class.getDeclaredField("mPayHandler");
		f.setAccessible(true);
		((Handler) f.get(sk)).obtainMessage(1000, "msg_code=101&error_code=5").sendToTarget();
		idle();
		// The answer carries "4", the index of the last Pay that answered, not the null index from
		// the call in between.
		check(2, "4", "", "", "");
	}

	@Test
	public void xlyRechargesAboveEightAndPaysBelow() {
		PaymentXLYpay x = new PaymentXLYpay();
		// The app argument here has two comma-separated fields, "cp,x".
		assertTrue(x.initPay(activity, "cp,x", "ch", cb));
		// Price 10 takes the recharge path. Unpaid recharge returns false with no callback, yet a
		// 2 is still expected, with an empty index.
		x.Pay("p", "10,gold,code", "5", "d", "10");
		check(2, "", "", "", "");
		// Price 6 takes the pay path. Unpaid, it answers onFailed, again giving 2 with an empty
		// index.
		x.Pay("p", "gold,name,code", "1", "d", "6");
		check(2, "", "", "", "");
		ZYCommonSDKInterface.paid = true;
		// Once paid, both paths answer 1 with the index and the price: "5","10" for recharge and
		// "1","6" for pay.
		x.Pay("p", "10,gold,code", "5", "d", "10");
		check(1, "5", "10", "", "");
		x.Pay("p", "gold,name,code", "1", "d", "6");
		check(1, "1", "6", "", "");
	}

	@Test
	public void guanSuEchoesPayInfo() {
		PaymentGuanSu g = new PaymentGuanSu();
		assertTrue(g.initPay(activity, "cp", "ch", cb));
		g.Pay("p", "600", "2", "d", "6");
		// Paid or not, the list is the index followed by the info "600"; only the code changes.
		check(2, "2", "600", "", "");
		GSPlatform.paid = true;
		g.Pay("p", "600", "2", "d", "6");
		check(1, "2", "600", "", "");
	}

	@Test
	public void tapjoyReportsEarnedPointsAtItsFirstCheck() throws Exception {
		PaymentTapjoy t = new PaymentTapjoy();
		// The result of initPay is not checked here.
		t.initPay(activity, "app", "key", cb);
		// Set before Pay, so the first getTapPoints call reports 30 and fires the earned-points
		// notifier.
		TapjoyConnect.points = 30;
		t.Pay("p", "", "6", "d", "6");
		// The answer comes from a timer, so the test waits up to 120 × 100 ms = 12 s for code to
		// turn nonzero.
		for (int i = 0; i < 120 && code == 0; i++) {
			Thread.sleep(100);
		}
		// On success the list carries the earned point total, "30", where the other adapters put
		// the price.
		check(1, "6", "30", "", "");
		// Without points the timer keeps polling until Final cancels it.
		TapjoyConnect.points = 0;
		// Any timer thread still running from the first Pay is in this snapshot and is excluded;
		// only a new thread named "Timer-…" (java.util.Timer's default name) counts as started by
		// this Pay.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		t.Pay("p", "", "6", "d", "6");
		Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
		started.removeIf(th -> before.contains(th) || !th.getName().startsWith("Timer-"));
		assertEquals(1, started.size());
		// Final must cancel the timer; join waits at most 2 s, and a thread still alive after that
		// fails the test.
		t.Final();
		Thread timer = started.iterator().next();
		timer.join(2000);
		assertFalse(timer.isAlive());
	}

	@Test
	public void cmgFlagsAndRefusals() {
		PaymentCMG c = new PaymentCMG();
		// A third argument with two comma-separated fields makes initPay fail; with three fields,
		// as on the next line, it succeeds.
		assertFalse(c.initPay(activity, "001", "a,b", cb));
		assertTrue(c.initPay(activity, "001", "a,b,c", cb));
		// These static helpers read GameInterface.activated and musicEnabled, so flipping each
		// flag flips the answer.
		assertFalse(PaymentCMG.isActivitegame());
		GameInterface.activated = true;
		assertTrue(PaymentCMG.isActivitegame());
		assertTrue(PaymentCMG.isMusic());
		GameInterface.musicEnabled = false;
		assertFalse(PaymentCMG.isMusic());
		// A null index gives no answer; code is still at its initial 0 because check has not run
		// in this test.
		c.Pay("p", "true,001", null, "d", "6");
		assertEquals(0, code);
	}

	@Test
	public void placeholderChannelsInitAndPayWithoutResult() {
		// None of these three adapters gives any answer, even after the looper is idled, so code
		// stays 0.
		for (PaymentPayImp p : new PaymentPayImp[] { new PaymentTEST(), new PaymentLTZH(), new PaymentLTLW() }) {
			assertTrue(p.initPay(activity, "cp", "ch", cb));
			p.Pay("p", "a,b", "1", "d", "6");
		}
		idle();
		assertEquals(0, code);
	}

	@Test
	public void wandoujiaSignsInAndPays() {
		PaymentWDJ w = new PaymentWDJ();
		assertTrue(w.initPay(activity, "cp", "ch", cb));
		// login is static and is called between initPay and Pay.
		PaymentWDJ.login();
		w.Pay("p", "a,b,600", "7", "d", "6");
		check(2, "7", "", "", "");
		WandouPayImpl.paid = true;
		w.Pay("p", "a,b,600", "7", "d", "6");
		// The success list carries the price argument "6", not the "600" found in the info.
		check(1, "7", "6", "", "");
	}
}
