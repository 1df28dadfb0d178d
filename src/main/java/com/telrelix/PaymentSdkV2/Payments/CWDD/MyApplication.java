/*
 * Holds in static fields the DDPay callback that PaymentCWDDActivity uses in place of
 * MyCallBackForUI when one is set, and an activity reference; both stay until set again.
 */
package com.telrelix.PaymentSdkV2.Payments.CWDD;

import android.app.Activity;

import com.ddpay.sdk.pay.android.DDPayCallBack;

/**
 * Keeps the DDPay result callback and the game's current activity that PaymentDDpay sets at init.
 */
public class MyApplication {
	private static DDPayCallBack mCallBack = null;
	private static Activity mCurrentActivity = null;

	public static void setDDPayCallBack(DDPayCallBack callBack) {
		mCallBack = callBack;
	}

	public static DDPayCallBack getDDPayCallBack() {
		return mCallBack;
	}

	public static void setCurrentActivity(Activity activity) {
		mCurrentActivity = activity;
	}
}
