package com.telrelix.PaymentSdkV2.Payments.CWDD;

import android.app.Activity;

import com.ddpay.sdk.pay.android.DDPayCallBack;

import java.lang.ref.WeakReference;

/**
 * Keeps the DDPay result callback and the game's current activity that PaymentDDpay sets at init.
 * The activity is held weakly so a finished game activity is not leaked.
 */
public class MyApplication {
	private static DDPayCallBack mCallBack = null;
	private static WeakReference<Activity> mCurrentActivity = null;

	public static void setDDPayCallBack(DDPayCallBack callBack) {
		mCallBack = callBack;
	}

	public static DDPayCallBack getDDPayCallBack() {
		return mCallBack;
	}

	public static void setCurrentActivity(Activity activity) {
		mCurrentActivity = new WeakReference<Activity>(activity);
	}
}
