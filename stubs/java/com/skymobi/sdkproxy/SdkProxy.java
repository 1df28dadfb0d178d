// Stand-in for the Skymobi (Mopo) SDK proxy: not its code; only the members this project calls.
package com.skymobi.sdkproxy;

import android.app.Activity;
import android.content.res.Configuration;

public class SdkProxy {
	/** Only a test sets this; when true, pay answers onPaySuccess. */
	public static boolean paid = false;

	static final int PAY_UNPAID = -1;

	private SdkProxy() {
	}

	public static void init(Activity activity) {
	}

	public static void onCreate(Activity activity) {
	}

	public static void checkUpdate(Activity activity) {
	}

	public static void onConfigurationChanged(Configuration newConfig) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	/** Answers at once on the calling thread: onPaySuccess(order) when paid, else onPayFailure. */
	public static void pay(Activity activity, PayOrder order, OnPayListener listener) {
		if (paid) {
			listener.onPaySuccess(order);
		} else {
			listener.onPayFailure(PAY_UNPAID, "not paid");
		}
	}
}
