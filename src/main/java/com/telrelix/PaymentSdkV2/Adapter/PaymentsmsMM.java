/*
 * Adapts an SMS purchase SDK to the PaymentPayImp contract. initPay stores the context, callback
 * and two config strings, then builds an IAPHandlersms and IAPListenersms pair and registers the
 * listener with the SMSPurchase singleton. Pay hands the stored callback to PaymentMMsmsActivity
 * through that activity's static field and launches it with the charge details and the same config
 * strings in a Bundle. initPay must run before Pay, because Pay reads mContext, mCb, appId and
 * appKey.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.MMsms.IAPHandlersms;
import com.telrelix.PaymentSdkV2.Payments.MMsms.IAPListenersms;
import com.telrelix.PaymentSdkV2.Payments.MMsms.PaymentMMsmsActivity;

import mm.sms.purchasesdk.SMSPurchase;

public class PaymentsmsMM extends PaymentPayImp{
	private SMSPurchase purchase;
	private IAPHandlersms iapHandler;
	private IAPListenersms iapListener;
	public static String appId = null;
	public static String appKey = null;
	private Context mContext;
	private ProgressDialog dialog;
	private PaymentInnerCb mCb;
	
	@Override
	public void doDestroy() {
		Log.e("PaymentMMsmsActivity", "onDestroy ==>");
		mCb = null;
		purchase = null;
		iapHandler = null;
		iapListener = null;
		System.gc();
	}


	@Override
	public void doStart() {
		Log.e("PaymentMMsmsActivity", "onResume ==>");
	}


	@Override
	public void doStop() {
		Log.e("PaymentMMsmsActivity", "onPause ==>");		
	}

	@Override
	public boolean initPay(Context ctx, String cfg, String cfg2, PaymentInnerCb callback) {
		try{
			if (ctx != null && callback != null) {
				mContext = ctx;
				mCb = callback;
				// appId and appKey are static, so each initPay call overwrites them for every
				// instance, and Pay later reads whichever values were stored last.
				appId = cfg;
				appKey = cfg2;
				iapHandler = new IAPHandlersms(mContext);
				iapListener = new IAPListenersms(mContext, iapHandler, mCb);
				purchase = SMSPurchase.getInstance();
				purchase.setAppInfo(cfg, cfg2);
				try {
					// A failing smsInit is only printed; initPay still logs success and returns
					// true.
					purchase.smsInit(mContext, iapListener);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.e("PaymentMMSMS","初始化成功");
				
			}else {
				// A null context or callback leaves the fields unset but still returns true; false
				// comes only from a Throwable thrown inside the outer try.
				Log.e("MM", "mContext或mCb为空！无法计费");
			}
		}catch (Throwable e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}


	@Override
	public void Pay(String unit, String amount, String chargeIdx, String... info) {
		// The callback is set on the static field before the activity starts, so a later Pay
		// replaces it for any activity still open.
		PaymentMMsmsActivity.mCb = mCb;
		Intent in = new Intent(mContext, PaymentMMsmsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("chargeid", chargeIdx);
		// info needs at least two elements or this throws ArrayIndexOutOfBoundsException; unit is
		// not sent at all.
		bundle.putString("reser1", info[1]);
		bundle.putString("reser0", info[0]);
		bundle.putString("reser2", amount);
		bundle.putString("appId", appId);
		bundle.putString("appKey", appKey);
		in.putExtras(bundle);
		
		if (mContext != null) {
			mContext.startActivity(in);
		}
	}


	@Override
	public void Final() {		
	}


	
}
