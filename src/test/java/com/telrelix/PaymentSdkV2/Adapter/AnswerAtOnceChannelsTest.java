/*
 * Calls each adapter directly with initPay and Pay, as PaymentJoy does, and records every result
 * through cb. Static paid flags on the SDK classes choose success or failure, so each test checks
 * the unpaid result, sets the flag and checks the paid result; tearDown clears them because
 * statics outlive a test. Channels that prompt first are answered by clicking the dialog's
 * negative button.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import com.loft.single.sdk.pay.AppConnect;
import com.nd.commplatform.NdCommplatform;
import com.skymobi.sdkproxy.SdkProxy;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.MOPO.PaymentmpActivity;
import com.tencent.unipay.offline.TencentUnipayAPI;
import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xinyinhe.ngsteam.NgsteamPlatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Adapters whose stand-in answers at once, called as PaymentJoy calls them: unpaid, then paid. */
@RunWith(RobolectricTestRunner.class)
public class AnswerAtOnceChannelsTest {
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();
	private int calls, code;
	private List<String> list;
	/**
	 * calls counts the reports, while code and list keep only the latest, so check can tell one
	 * report from two.
	 */
	private final PaymentInnerCb cb = (c, l) -> {
		calls++;
		code = c;
		list = l;
	};

	@After
	public void tearDown() {
		EgamePay.held = null;
		// Statics stay set between tests in the same process, so every flag and the held list
		// return to their defaults.
		EgamePay.paid = Utils.paid = TencentUnipayAPI.paid = MiCommplatform.paid = false;
		NdCommplatform.paid = AppConnect.paid = NgsteamPlatform.paid = SdkProxy.paid = false;
	}

	/** Exactly one result since the last check, with this code and list. */
	private void check(int c, String... l) {
		assertEquals(1, calls);
		assertEquals(c, code);
		assertEquals(Arrays.asList(l), list);
		// Resetting calls lets the next check in the same test count from zero.
		calls = 0;
	}

	/** Clicks 取消 on the prompt the last Pay showed. */
	private void cancelPrompt() {
		// The first idle lets the prompt that Pay posted appear, and the second lets the click's
		// handler run before check.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void ctToastsAndReportsPriceAndNullIndexSendsNothing() {
		PaymentCT pay = new PaymentCT();
		assertTrue(pay.initPay(act, "12345", "80010000", cb));
		pay.Pay("001", "TOOL1", "1", "金币10个", "1");
		check(2, "1", "", "", "");
		assertEquals("道具(TOOL1)支付失败：-1", ShadowToast.getTextOfLatestToast());
		EgamePay.paid = true;
		pay.Pay("001", "TOOL1", "1", "金币10个", "1");
		check(1, "1", "1", "", "");
		assertEquals("道具(TOOL1)支付成功。", ShadowToast.getTextOfLatestToast());
		// A null charge index gives no callback at all, which calls staying at 0 confirms.
		pay.Pay("001", "TOOL1", null, "金币10个", "1");
		assertEquals(0, calls);
		// A second Pay before the first result: the first result keeps its own index.
		EgamePay.held = new ArrayList<>();
		pay.Pay("001", "TOOL1", "1", "金币10个", "1");
		pay.Pay("002", "TOOL2", "2", "金币20个", "2");
		// Completing the first held listener reports index 1 and price 1, not the second Pay's 2
		// and 2.
		EgamePay.held.get(0).paySuccess("TOOL1");
		check(1, "1", "1", "", "");
	}

	@Test
	public void unicomReportsPriceAndBadAppKeyDoesNotThrow() {
		PaymentUnicom pay = new PaymentUnicom();
		// An appkey of "abc" makes initPay return false without throwing; "123" also returns
		// false, yet Pay still reports both results below.
		assertFalse(new PaymentUnicom().initPay(act, "1", "abc", cb));
		assertFalse(pay.initPay(act, "1", "123", cb));
		pay.Pay("code", "90001", "2", "desc", "6");
		check(2, "2", "", "", "");
		Utils.paid = true;
		pay.Pay("code", "90001", "2", "desc", "6");
		check(1, "2", "6", "", "");
	}

	@Test
	public void qqcmReportsTheLastInfoField() {
		PaymentQQCMpay pay = new PaymentQQCMpay();
		assertTrue(pay.initPay(act, "app,x", "ch", cb));
		// The reported price is the last comma field of info, "8", and not the tail price "4",
		// even on failure.
		pay.Pay("pt", "a,b,c,d,e,f,3,8", "3", "desc", "4");
		check(2, "3", "8", "", "");
		TencentUnipayAPI.paid = true;
		pay.Pay("pt", "a,b,c,d,e,f,3,8", "3", "desc", "4");
		check(1, "3", "8", "", "");
		// The host stops and starts again: the SDK object still answers.
		pay.doStop();
		pay.doStart();
		pay.Pay("pt", "a,b,c,d,e,f,3,8", "3", "desc", "4");
		check(1, "3", "8", "", "");
	}

	@Test
	public void miLogsInThenPays() {
		PaymentMI pay = new PaymentMI();
		assertTrue(pay.initPay(act, "cp", "ch", cb));
		pay.Pay("1", "info", "4", "prod", "5");
		// The fourth field carries the code the platform passes back, which differs between
		// failure and success.
		check(2, "4", "", "", "-18003");
		MiCommplatform.paid = true;
		pay.Pay("1", "info", "4", "prod", "5");
		check(1, "4", "5", "", "0");
	}

	@Test
	public void nd91SignsInAtInitThenPays() {
		Payment91 pay = new Payment91();
		assertTrue(pay.initPay(act, "100", "key", cb));
		// Paid first: without init's sign-in Pay would only sign in and report 2.
		NdCommplatform.paid = true;
		pay.Pay("g", "Gold,2.0", "5", "desc", "2");
		check(1, "5", "2", "", "");
		NdCommplatform.paid = false;
		pay.Pay("g", "Gold,2.0", "5", "desc", "2");
		check(2, "5", "", "", "");
	}

	@Test
	public void uucunChargesAtOnceOrAfterPrompt() {
		PaymentUUCUN pay = new PaymentUUCUN();
		assertTrue(pay.initPay(act, "id", "key", cb));
		// An empty last tail field charges at once; the third Pay's non-empty one shows a prompt
		// first, so no result comes until the prompt is answered.
		pay.Pay("p", "a,1,2,d,e", "6", "desc", "");
		check(2, "6", "", "", "");
		AppConnect.paid = true;
		pay.Pay("p", "a,1,2,d,e", "6", "desc", "");
		// This channel reports no price, even on success.
		check(1, "6", "", "", "");
		pay.Pay("p", "a,1,2,d,e", "6", "desc", "确认购买?");
		assertEquals(0, calls);
		cancelPrompt();
		check(2, "6", "", "", "");
	}

	@Test
	public void yhChargesAtOnceOrAfterPrompt() {
		PaymentYH pay = new PaymentYH();
		assertTrue(pay.initPay(act, "100", "ch", cb));
		pay.Pay("p", "name,1,sm,ord", "7", "desc", "");
		check(2, "7", "", "", "");
		NgsteamPlatform.paid = true;
		pay.Pay("p", "name,1,sm,ord", "7", "desc", "");
		check(1, "7", "", "", "");
		pay.Pay("p", "name,1,sm,ord", "7", "desc", "确认购买?");
		assertEquals(0, calls);
		cancelPrompt();
		check(2, "7", "", "", "");
	}

	@Test
	public void mopoPaysThroughItsActivity() {
		PaymentMopo pay = new PaymentMopo();
		assertTrue(pay.initPay(act, "id", "key", cb));
		pay.Pay("p", "code,3,x,desc", "8", "desc", "3");
		// Pay only starts PaymentmpActivity; building that activity from the started intent runs
		// the payment and produces the result.
		Robolectric.buildActivity(PaymentmpActivity.class, shadowOf(act).getNextStartedActivity()).setup();
		// This channel fills the unused fields with "0" instead of empty strings.
		check(2, "8", "0", "0", "0");
		SdkProxy.paid = true;
		pay.Pay("p", "code,3,x,desc", "8", "desc", "3");
		Robolectric.buildActivity(PaymentmpActivity.class, shadowOf(act).getNextStartedActivity()).setup();
		check(1, "8", "3", "0", "0");
	}
}
