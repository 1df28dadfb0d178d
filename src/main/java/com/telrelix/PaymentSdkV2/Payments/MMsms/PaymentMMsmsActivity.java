/*
 * Starts one MM SMS order from the extras: reser0 is the paycode, reser1 the price, and appId and
 * appKey the app info. A listener subclass forwards the result and then finishes the activity.
 */
package com.telrelix.PaymentSdkV2.Payments.MMsms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.HashMap;

import mm.sms.purchasesdk.SMSPurchase;

/**
 * Orders the paycode in reser0 through the MM SMS SDK and reports through the static mCb, which
 * must be set before the activity starts. Finishes once the order is answered.
 */
public class PaymentMMsmsActivity extends Activity {
	private String TAG = "PaymentMMsmsActivity";
	public static PaymentInnerCb mCb = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		String chargeid = in.getStringExtra("chargeid");
		String paycode = in.getStringExtra("reser0");
		String price = in.getStringExtra("reser1");
		Log.e(TAG, "chargeid ==>" + chargeid + " paycode ==>" + paycode + " price ==>" + price
				+ " reser2 ==>" + in.getStringExtra("reser2"));

		// mCb is read when the listener is built, so setting it after onCreate has no effect on
		// this order.
		IAPListenersms listener = new IAPListenersms(this, new IAPHandlersms(this), mCb) {
			@Override
			public void onBillingFinish(int code, HashMap info) {
				super.onBillingFinish(code, info);
				finish();
			}
		};
		// Set before smsOrder, so the result reports this charge's index and price whenever it
		// arrives.
		listener.setChargeIndex(chargeid, price);
		SMSPurchase purchase = SMSPurchase.getInstance();
		purchase.setAppInfo(in.getStringExtra("appId"), in.getStringExtra("appKey"));
		purchase.smsOrder(this, paycode, listener);
	}
}
