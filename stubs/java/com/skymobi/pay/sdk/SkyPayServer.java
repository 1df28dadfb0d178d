// Stand-in for the Skymobi payment SDK: not its code; only the members this project calls.
package com.skymobi.pay.sdk;

import android.app.Activity;
import android.os.Handler;

public class SkyPayServer {
	/** Only a test sets this; when true, the result message carries pay_status=102. */
	public static boolean paid = false;

	static final int MSG_RESULT = 1000;

	private static SkyPayServer instance;

	private Handler handler;

	public static synchronized SkyPayServer getInstance() {
		if (instance == null) {
			instance = new SkyPayServer();
		}
		return instance;
	}

	/** Keeps the handler; answers 0. */
	public int init(Handler handler) {
		this.handler = handler;
		return 0;
	}

	public String getSignOrderString(SkyPaySignerInfo info) {
		return info.toOrderString();
	}

	/**
	 * Answers 0 and sends the kept handler message 1000 with
	 * "msg_code=100&pay_status=101&pay_price=<price>" (pay_status=102 when paid), the price taken
	 * from the order's "price=" field. Answers 2 when init has not kept a handler.
	 */
	public int startActivityAndPay(Activity activity, String orderInfo) {
		if (handler == null) {
			return 2;
		}
		String text = "msg_code=100&pay_status=" + (paid ? "102" : "101") + "&pay_price=" + priceOf(orderInfo);
		handler.obtainMessage(MSG_RESULT, text).sendToTarget();
		return 0;
	}

	private static String priceOf(String orderInfo) {
		if (orderInfo != null) {
			for (String field : orderInfo.split("&")) {
				if (field.startsWith("price=")) {
					return field.substring("price=".length());
				}
			}
		}
		return "0";
	}
}
