// Stand-in for the UUCUN (Loft) payment SDK: not its code; only the members this project calls.
package com.loft.single.sdk.pay;

import android.app.Activity;

public class AppConnect {
	/** Only a test sets this; when true, pay answers onSuccess. */
	public static boolean paid = false;

	static final int PAY_UNPAID = -1;

	private static AppConnect instance;

	public static synchronized AppConnect getInstance(Activity activity) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public void initSdk(String appKey, String appId) {
	}

	public void pay(String field1, String field2, int number1, int number2, String field3, String field4,
			FeeCallBack callBack) {
		pay(field1, field2, number1, number2, field3, field4, callBack, null);
	}

	/** Answers at once on the calling thread: onStart, then onSuccess when paid, else onError. */
	public void pay(String field1, String field2, int number1, int number2, String field3, String field4,
			FeeCallBack callBack, String extra) {
		callBack.onStart();
		if (paid) {
			callBack.onSuccess();
		} else {
			callBack.onError(PAY_UNPAID, "not paid");
		}
	}

	/** Drops the shared instance. */
	@Override
	@SuppressWarnings({"deprecation", "removal"})
	public void finalize() {
		synchronized (AppConnect.class) {
			if (instance == this) {
				instance = null;
			}
		}
	}
}
