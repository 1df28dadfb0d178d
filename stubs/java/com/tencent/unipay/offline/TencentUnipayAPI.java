// Stand-in for the Tencent offline unipay SDK: not its code; only the members this project calls.
package com.tencent.unipay.offline;

import android.app.Activity;

public class TencentUnipayAPI {
	/** Only a test sets this; when true, smsPayEntry answers success (0). */
	public static boolean paid = false;

	private TencentUnipayCallBack callBack;

	public TencentUnipayAPI(Activity activity) {
	}

	public void init(int mode) {
	}

	public void setUnicomGameBase(int base) {
	}

	public void setCallBack(TencentUnipayCallBack callBack) {
		this.callBack = callBack;
	}

	/** Answers at once on the calling thread through the set callback: 0 when paid, else 2. */
	public void smsPayEntry(String field1, String field2, String field3, String field4, String field5,
			String field6, int number, String price) {
		if (callBack == null) {
			return;
		}
		if (paid) {
			callBack.OnResult(0, "paid");
		} else {
			callBack.OnResult(2, "not paid");
		}
	}

	/** Drops the callback: a destroyed object answers no later smsPayEntry. */
	public void destory() {
		callBack = null;
	}
}
