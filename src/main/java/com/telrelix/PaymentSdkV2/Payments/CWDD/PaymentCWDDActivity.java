/*
 * Runs one DDPay payment from the extras chargeid, payurl, price and desc, then closes itself. The
 * index and price always go to the MyCallBackForUI singleton, even when MyApplication holds a
 * different callback. The extras gamename, screen_mode and appid are only logged.
 */
package com.telrelix.PaymentSdkV2.Payments.CWDD;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ddpay.sdk.pay.android.DDPay;
import com.ddpay.sdk.pay.android.DDPayCallBack;

/**
 * Pays through DDPay with the callback MyApplication holds (MyCallBackForUI by default), after
 * handing it this charge's index and price. Finishes once the pay is answered.
 */
public class PaymentCWDDActivity extends Activity {
	private String TAG = "PaymentCWDDActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		String chargeid = in.getStringExtra("chargeid");
		String payurl = in.getStringExtra("payurl");
		String price = in.getStringExtra("price");
		String desc = in.getStringExtra("desc");
		Log.e(TAG, "chargeid ==>" + chargeid + " price ==>" + price + " gamename ==>"
				+ in.getStringExtra("gamename") + " screen_mode ==>" + in.getStringExtra("screen_mode")
				+ " appid ==>" + in.getStringExtra("appid"));

		// Set before pay starts, so a result that arrives at once still reports this charge.
		MyCallBackForUI.getInstance().setCharge(chargeid, price);
		DDPayCallBack held = MyApplication.getDDPayCallBack();
		final DDPayCallBack callBack = held != null ? held : MyCallBackForUI.getInstance();
		// The wrapper forwards the result and then finishes, so the activity ends only after the
		// chosen callback has run.
		DDPay.getInstance(this).pay(this, payurl, price, desc, new DDPayCallBack() {
			@Override
			public void onResult(int resultCode, String resultMsg) {
				callBack.onResult(resultCode, resultMsg);
				finish();
			}
		});
	}
}
