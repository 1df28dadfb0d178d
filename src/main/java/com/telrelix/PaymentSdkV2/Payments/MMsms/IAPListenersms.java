/*
 * Bridges SMSPurchase callbacks to the SDK. onInitFinish posts INIT_FINISH to the handler, and
 * onBillingFinish builds the four-field result list from the index and price stored by
 * setChargeIndex and passes it to mCb. The context argument is not kept.
 */
package com.telrelix.PaymentSdkV2.Payments.MMsms;

import android.content.Context;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;
import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;

/**
 * Receives the MM SMS SDK's results. Billing code 102 is success and reports
 * [chargeIndex, price, "", ""] with 1; any other code reports [chargeIndex, "", "", ""] with 2.
 */
public class IAPListenersms implements OnSMSPurchaseListener {
	private final String TAG = "IAPListenersms";
	private IAPHandlersms iapHandler;
	private PaymentInnerCb mCb;
	private String chargeIndex;
	private String price;

	public IAPListenersms(Context context, IAPHandlersms iapHandler, PaymentInnerCb callback) {
		this.iapHandler = iapHandler;
		mCb = callback;
	}

	/**
	 * Call this before each order so the result reports the right item and price.
	 */
	public void setChargeIndex(String chargeIndex, String price) {
		this.chargeIndex = chargeIndex;
		this.price = price;
	}

	public void onInitFinish(int code) {
		Log.e(TAG, "init finish, code = " + code);
		// Posting through the handler moves the notice onto the main thread, whatever thread the
		// SDK calls from.
		iapHandler.obtainMessage(IAPHandlersms.INIT_FINISH).sendToTarget();
	}

	public void onBillingFinish(int code, HashMap info) {
		Log.e(TAG, "billing finish, status code = " + code);
		boolean ok = code == 102;
		Log.e(TAG, ok ? "计费成功" : "计费失败");
		ArrayList<String> cbParam = new ArrayList<String>();
		cbParam.add(chargeIndex);
		// For setChargeIndex("5", "2") and code 102 the list is ["5", "2", "", ""] with result 1;
		// code 0 gives ["5", "", "", ""] with result 2.
		cbParam.add(ok ? price : "");
		cbParam.add("");
		cbParam.add("");
		if (mCb != null) {
			mCb.InnerResult(ok ? 1 : 2, cbParam);
		}
	}
}
