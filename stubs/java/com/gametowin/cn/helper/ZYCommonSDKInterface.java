// Stand-in for the Gametowin (ZY) payment SDK: not its code; only the members this project calls.
package com.gametowin.cn.helper;

import android.app.Activity;
import android.content.Context;

public class ZYCommonSDKInterface {
	/** Only a test sets this; when true, recharge and pay answer onSuccess. */
	public static boolean paid = false;

	private ZYCommonSDKInterface() {
	}

	public static void onInit(Context context) {
	}

	/** When paid: onSuccess at once and true. When unpaid: refused, false and no callback. */
	public static boolean recharge(Activity activity, int amount, String name, String extra,
			ZYIPayResultListener listener) {
		if (!paid) {
			return false;
		}
		listener.onSuccess("paid");
		return true;
	}

	/** Answers at once on the calling thread: onSuccess when paid, else onFailed. */
	public static void pay(Activity activity, String payCode, ZYIPayResultListener listener) {
		if (paid) {
			listener.onSuccess("paid");
		} else {
			listener.onFailed("not paid");
		}
	}
}
