// Stand-in for the Xiaomi game center SDK: not its code; only the members this project calls.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

public class MiCommplatform {
	/** Only a test sets this; when true, miUniPayOffline answers success (0). */
	public static boolean paid = false;

	static final int PAY_UNPAID = -18003;

	private static MiCommplatform instance;

	public static synchronized MiCommplatform getInstance() {
		if (instance == null) {
			instance = new MiCommplatform();
		}
		return instance;
	}

	/** Answers at once: signed in (0). */
	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(0, new MiAccountInfo());
	}

	/** Answers at once on the calling thread: 0 when paid, else -18003. */
	public void miUniPayOffline(Activity activity, MiBuyInfoOffline buyInfo, OnPayProcessListener listener) {
		listener.finishPayProcess(paid ? 0 : PAY_UNPAID);
	}
}
