// Stand-in for the Guangsu platform SDK: not its code; only the members this project calls.
package com.guangsu.platform;

import android.app.Activity;

import com.guangsu.platform.listener.OnOrderListener;
import com.guangsu.platform.model.GSAppInfo;
import com.guangsu.platform.model.GSOrderInfo;

public class GSPlatform {
	/** Only a test sets this; when true, gsAnonymousPay answers success (1). */
	public static boolean paid = false;

	private static GSPlatform instance;
	private static GSAppInfo appInfo;

	public static void init(Activity activity, GSAppInfo info) {
		appInfo = info;
	}

	public static synchronized GSPlatform getInstance() {
		if (instance == null) {
			instance = new GSPlatform();
		}
		return instance;
	}

	/** Answers at once on the calling thread: 1 when paid, else 0. */
	public void gsAnonymousPay(Activity activity, GSOrderInfo order, OnOrderListener listener) {
		listener.orderCallback(paid ? 1 : 0, order);
	}
}
