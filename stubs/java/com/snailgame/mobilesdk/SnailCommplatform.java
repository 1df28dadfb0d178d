/*
 * Stand-in for the Snail mobile SDK (com.snailgame.mobilesdk), not its code: only the members
 * this project calls. Every call answers at once, on the caller's thread.
 */
package com.snailgame.mobilesdk;

import android.app.Activity;

import com.snailgame.mobilesdk.entry.SnailAppInfo;

public class SnailCommplatform {
	/** Tests only: true makes snailPay answer paid. */
	public static boolean paid = false;

	private static SnailCommplatform instance;

	public static synchronized SnailCommplatform getInstance() {
		if (instance == null) {
			instance = new SnailCommplatform();
		}
		return instance;
	}

	/** Answers onComplete(0): init done. */
	public void snailInit(Activity activity, SnailAppInfo appInfo, OnInitCompleteListener listener) {
		listener.onComplete(0);
	}

	/** Answers onComplete(0) when paid, else onComplete(1). */
	public void snailPay(Activity activity, String codeId, String codeName, String codePrice,
			String orderDesc, OnPayCompleteListener listener) {
		listener.onComplete(paid ? 0 : 1);
	}
}
