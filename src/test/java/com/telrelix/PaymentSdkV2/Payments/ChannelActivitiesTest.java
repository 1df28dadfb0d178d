/*
 * Tests adapters whose Pay starts a channel activity, or, for MM, answers through a listener
 * without starting one. pay() calls Pay, idles the main looper, takes the intent the host started,
 * and builds that activity so its lifecycle code runs. check() runs one unpaid payment with index
 * 3, sets the channel's paid flag, then runs one paid payment with index 5, asserting the code and
 * list each time. pad is the filler each channel puts in unused list slots: "0" for MM, "" for the
 * others. The DX test instead clicks its confirm dialog and replays the SMS sent intents.
 */
package com.telrelix.PaymentSdkV2.Payments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;

import cn.egame.terminal.paysdk.EgamePay;
import com.ddpay.sdk.pay.android.DDPay;
import com.snailgame.mobilesdk.SnailCommplatform;
import com.telrelix.PaymentSdkV2.Adapter.*;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;
import mm.sms.purchasesdk.SMSPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Channels whose Pay starts a channel activity or answers through IAPListener, as PaymentJoy calls them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivitiesTest {
	/**
	 * Passed to every initPay; its started-activity queue is where pay() finds the channel
	 * activity.
	 */
	private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
	private int code;
	private List<String> list;
	private final PaymentInnerCb cb = (r, l) -> { code = r; list = l; };

	@After
	public void tearDown() {
		// A chained assignment sets all five static flags to false.
		Purchase.paid = SMSPurchase.paid = EgamePay.paid = SnailCommplatform.paid = DDPay.paid = false;
	}

	/** Pays, idles, then runs the activity Pay started, if any (else gives the host). */
	private Activity pay(PaymentPayImp pay, String index, String info, String... tail) throws Exception {
		// Reset first, so a Pay that never answers reads as 0.
		code = 0;
		// tail supplies the Pay arguments after the index: desc and price for most channels, only
		// the URL for DDpay.
		pay.Pay("pt", info, index, tail);
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity takes the oldest intent off the host's queue, and null means Pay
		// started nothing.
		Intent next = shadowOf(host).getNextStartedActivity();
		// The activity class is named by the intent's component and is built with that same
		// intent, so its setup runs with the extras Pay put in.
		return next == null ? host : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
	}

	/** Index 3 unpaid gives 2; index 5 after setPaid gives 1 with price 4. */
	private void check(PaymentPayImp pay, String appid, Runnable setPaid, String pad, String info, String... tail) throws Exception {
		assertTrue(pay.initPay(host, appid, "key", cb));
		// MM answers with no activity (host); the others' activity finishes on its answer.
		assertTrue(pay(pay, "3", info, tail).isFinishing() ^ pay instanceof PaymentMM);
		assertEquals(2, code);
		assertEquals(Arrays.asList("3", pad, pad, pad), list);
		setPaid.run();
		assertTrue(pay(pay, "5", info, tail).isFinishing() ^ pay instanceof PaymentMM);
		assertEquals(1, code);
		// Every channel is expected to report "4" as the price, though they carry it differently:
		// TYCT's price argument is "9" while its info ends in 4.
		assertEquals(Arrays.asList("5", "4", pad, pad), list);
	}

	@Test
	public void mmAnswersThroughIapListener() throws Exception {
		// For MM the pad is "0" rather than ""; the tail gives "30000001" and price "4".
		check(new PaymentMM(), "300", () -> Purchase.paid = true, "0", "info", "30000001", "4");
	}

	@Test
	public void mmSmsActivity() throws Exception {
		check(new PaymentsmsMM(), "300", () -> SMSPurchase.paid = true, "", "info", "30000001", "4");
	}

	@Test
	public void tyctActivity() throws Exception {
		check(new PaymentTYCT(), "1", () -> EgamePay.paid = true, "", "TOOL1,金币,4", "desc", "9");
	}

	@Test
	public void snailActivity() throws Exception {
		check(new PaymentSnail(), "12", () -> SnailCommplatform.paid = true, "", "88,金币,400", "desc", "4");
	}

	@Test
	public void ddpayActivity() throws Exception {
		// DDpay's app argument has two comma fields, and its tail is only the pay URL.
		check(new PaymentDDpay(), "app,x", () -> DDPay.paid = true, "", "desc,4,game,1", "http://pay");
	}

	/**
	 * Clicks the given button of the newest AlertDialog, then idles so the work the click posts
	 * has run.
	 */
	private void dialog(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Fires the sentIntent of the last text message with the given result code, as the system does
	 * after a send, and idles so the receiver gets it.
	 */
	private void sent(int result) throws Exception {
		shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent().send(host, result, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 取消 and a failed send give 2; only every send back OK gives 1 with the price. */
	@Test
	public void dxConfirmsThenCountsSentSms() throws Exception {
		PaymentDX pay = new PaymentDX();
		assertTrue(pay.initPay(host, "cp", "ch", cb));
		// The fields are separated by '!'.
		String info = "CODE!2!10661234!4元";
		pay(pay, "3", info, "desc", "4");
		// 取消 (the negative button) answers 2 at once, with the index "3" and empty strings.
		dialog(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, code);
		assertEquals(Arrays.asList("3", "", "", ""), list);
		pay(pay, "4", info, "desc", "4");
		dialog(DialogInterface.BUTTON_POSITIVE);
		// A single failed send already gives 2; no further send is replayed.
		sent(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		assertEquals(2, code);
		assertEquals(Arrays.asList("4", "", "", ""), list);
		pay(pay, "5", info, "desc", "4");
		dialog(DialogInterface.BUTTON_POSITIVE);
		sent(Activity.RESULT_OK);
		// After the first OK send the answer is still pending; only the second OK gives 1 with
		// price "4".
		assertEquals(0, code);
		sent(Activity.RESULT_OK);
		assertEquals(1, code);
		assertEquals(Arrays.asList("5", "4", "", ""), list);
	}
}
