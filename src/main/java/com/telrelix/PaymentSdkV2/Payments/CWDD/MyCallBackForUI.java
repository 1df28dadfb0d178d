/*
 * Turns a DDPay result into the SDK's four-field list and passes it to the static mCb. As a
 * singleton it holds one pending charge at a time, so setCharge must come before each pay, and a
 * second setCharge before the first result makes that result report the second charge.
 */
package com.telrelix.PaymentSdkV2.Payments.CWDD;

import android.util.Log;

import com.ddpay.sdk.pay.android.DDPayCallBack;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

/**
 * DDPay's result callback. Reports through the static mCb: code 0 is 1 with the price, any other
 * code 2. Call setCharge before each pay so the result reports the right item and price.
 */
public class MyCallBackForUI implements DDPayCallBack {
	private static final String TAG = "MyCallBackForUI";
	private static MyCallBackForUI instance;
	public static PaymentInnerCb mCb = null;
	private String chargeIndex;
	private String price;

	public static synchronized MyCallBackForUI getInstance() {
		if (instance == null) {
			instance = new MyCallBackForUI();
		}
		return instance;
	}

	public void setCharge(String chargeIndex, String price) {
		this.chargeIndex = chargeIndex;
		this.price = price;
	}

	@Override
	public void onResult(int resultCode, String resultMsg) {
		// For code 0 after setCharge("2", "6") the list is ["2", "6", "", ""] with result 1; any
		// other code gives ["2", "", "", ""] with result 2.
		boolean ok = resultCode == 0;
		Log.e(TAG, (ok ? "计费成功" : "计费失败") + "，code = " + resultCode + " " + resultMsg);
		ArrayList<String> cbParam = new ArrayList<String>();
		cbParam.add(chargeIndex);
		cbParam.add(ok ? price : "");
		cbParam.add("");
		cbParam.add("");
		if (mCb != null) {
			mCb.InnerResult(ok ? 1 : 2, cbParam);
		}
	}
}
