/*
 * Receives callbacks from the purchase SDK and turns a finished billing into a result for the
 * PaymentInnerCb given at construction. setChargeIndex must be called before billing finishes so
 * the result carries the charge index and price; otherwise both are reported as null. Init results
 * are passed to the IAPHandler, and the download, apply, query and unsubscribe callbacks do
 * nothing.
 */
package com.telrelix.PaymentSdkV2.Payments.MM;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;
import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

/**
 * The listener class for receiving the result of each billing action.
 * 
 */
public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	
	/** The handler for callback */
	private IAPHandler iapHandler;
	
	/** the context */
	@SuppressWarnings("unused")
	private Context context;
	
	/** ProgressDialog */
	private ProgressDialog mDialog;
	private String chargeIndex;

	private PaymentInnerCb mCb;
	private String price;
	/** Constructor */
	public IAPListener(Context context, IAPHandler iapHandler,PaymentInnerCb callback) {
		this.iapHandler = iapHandler;
		this.context = context;
		mCb = callback;
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}

	public void onBillingFinish(int code, HashMap info) {
		Log.e("IAPListener chargeIndex ==>", chargeIndex + "");
		Log.e("IAPListener price ==>", price + "");
		Log.e(TAG, "billing finish, status code = " + code);
		iapHandler.obtainMessage(10001);
		// 102: 支付成功
		if(code == 102){
			// Success reports code 1 with the list [chargeIndex, price, "0", "0"]; for example,
			// index "3" at price "200" gives ["3", "200", "0", "0"].
			ArrayList<String> cbParam = new ArrayList<String>();
			cbParam.add(chargeIndex);
			cbParam.add(price);
			cbParam.add("" + 0);
			cbParam.add("" + 0); 
			mCb.InnerResult(1, cbParam); // 往客户端写数据
			Log.e(TAG, "计费成功");
		}else{
			// Every code other than 102 counts as failure and reports code 2, with "0" in place of
			// the price.
			ArrayList<String> cbParam = new ArrayList<String>();
			cbParam.add(chargeIndex);
			cbParam.add("" + 0);
			cbParam.add("" + 0);
			cbParam.add("" + 0); 
			mCb.InnerResult(2, cbParam); // 往客户端写数据
			Log.e(TAG, "计费失败");
		}
	}

	public void onInitFinish(int code) {
		// INIT_FINISH is sent on every init result, whatever the code.
		iapHandler.obtainMessage(IAPHandler.INIT_FINISH).sendToTarget();
	}

	public void onQueryFinish(int code, HashMap info) {
	}

	public void onUnsubscribeFinish(int code) {
	}
	/**
	 * Both values are kept until the next call, so a result that arrives later is reported with
	 * the most recently set pair.
	 */
	public void setChargeIndex(String chargeIndex, String price) {
		this.chargeIndex = chargeIndex;
		this.price = price;
	}
	
}
