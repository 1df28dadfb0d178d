/*
 * Stand-in for the DDPay SDK (com.ddpay.sdk.pay.android), not its code: only the members this
 * project calls. 0 means paid, anything else not paid.
 */
package com.ddpay.sdk.pay.android;

public interface DDPayCallBack {
	void onResult(int resultCode, String resultMsg);
}
