// Stand-in for the China Unicom payment SDK: not its code; only the members this project calls.
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	/** Only a test sets this; when true, pay answers success (9). */
	public static boolean paid = false;

	public interface UnipayPayResultListener {
		void PayResult(String orderId, int flag, String msg);
	}

	private static Utils instance;
	private static int orderCount = 0;

	public static synchronized Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void initSDK(Context context, int mode) {
	}

	/** Answers at once on the calling thread: 9 when paid, else 2. */
	public void pay(Context context, String payCode, UnipayPayResultListener listener) {
		String orderId = "standin" + (++orderCount);
		if (paid) {
			listener.PayResult(orderId, 9, "paid");
		} else {
			listener.PayResult(orderId, 2, "not paid");
		}
	}
}
