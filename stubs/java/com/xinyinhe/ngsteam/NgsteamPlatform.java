// Stand-in for the Xinyinhe Ngsteam payment SDK: not its code; only the members this project calls.
package com.xinyinhe.ngsteam;

import android.content.Context;

import com.xinyinhe.ngsteam.item.NgsteamAppInfo;
import com.xinyinhe.ngsteam.item.NgsteamOrderInfo;

public class NgsteamPlatform {
	/** Only a test sets this; when true, ngsteamUniPay answers success (0). */
	public static boolean paid = false;

	static final int PAY_UNPAID = -1;

	private static NgsteamPlatform instance;

	private NgsteamAppInfo appInfo;

	public static synchronized NgsteamPlatform getInstance() {
		if (instance == null) {
			instance = new NgsteamPlatform();
		}
		return instance;
	}

	public void ngsteamInit(NgsteamAppInfo appInfo) {
		this.appInfo = appInfo;
	}

	/** Answers at once on the calling thread: 0 when paid, else -1. */
	public void ngsteamUniPay(Context context, NgsteamOrderInfo order,
			NgsteamCallbackListener<NgsteamOrderInfo> listener) {
		listener.callback(paid ? 0 : PAY_UNPAID, order);
	}
}
