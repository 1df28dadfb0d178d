/*
 * Stand-in for the DDPay SDK (com.ddpay.sdk.pay.android), not its code: only the members this
 * project calls. pay answers at once, on the caller's thread.
 */
package com.ddpay.sdk.pay.android;

import android.app.Activity;
import android.content.Context;

public class DDPay {
	/** Tests only: true makes pay answer paid. */
	public static boolean paid = false;

	private static DDPay instance;

	public static synchronized DDPay getInstance(Context context) {
		if (instance == null) {
			instance = new DDPay();
		}
		return instance;
	}

	public void init(String appId, String appKey, String extra) {
	}

	/** Answers onResult(0, "paid") when paid, else onResult(1, "unpaid"). */
	public void pay(Activity activity, String payUrl, String price, String desc, DDPayCallBack callBack) {
		if (paid) {
			callBack.onResult(0, "paid");
		} else {
			callBack.onResult(1, "unpaid");
		}
	}
}
