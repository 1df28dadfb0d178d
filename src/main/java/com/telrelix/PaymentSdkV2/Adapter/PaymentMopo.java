/*
 * Opens PaymentmpActivity with fields taken from a comma-separated payInfo, after initPay has set
 * up SdkProxy on the given Activity. The callback reaches the activity through the static
 * PaymentmpActivity.mCb, so the latest Pay call decides which callback receives the result.
 * doDestroy only drops the callback reference.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.MOPO.PaymentmpActivity;
import com.skymobi.sdkproxy.SdkProxy;

public class PaymentMopo extends PaymentPayImp {

	public static String	appId;
	public static String	appKey;
	private Context 		mContext;
	private PaymentInnerCb mCb;

	
	@Override
	public boolean initPay(Context pContext, String appId, String appKey,
			PaymentInnerCb pPaymentCb) 
	{
		this.mContext = pContext;
		this.mCb = pPaymentCb;
		boolean ret = true;

		// init, onCreate and checkUpdate run in this order on the same Activity. Any Throwable
		// from them makes initPay return false, but the context and callback are kept.
		try {
			SdkProxy.init((Activity) mContext);
			SdkProxy.onCreate((Activity) mContext);
			SdkProxy.checkUpdate((Activity) mContext);

		} catch (Throwable e) {
			e.printStackTrace();
			ret = false;
		}
		
		return ret;
	}

	@Override
	public void Pay(String chargePt, String payInfo, String chargeIndex, String... tailData) 
	{
		PaymentmpActivity.mCb = mCb;
         // payInfo needs at least four comma parts, and the third part is not read. For example,
         // "c,1,x,d" with tailData {"p","6"} gives codename "c", amount "1", orderdesc "d" and
         // price "6".
         String[] info = payInfo.split(",");
		Intent data = new Intent(mContext, PaymentmpActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("codename", info[0]);
		bundle.putString("amount", info[1]);
		bundle.putString("orderdesc", info[3]);
	    bundle.putString("chargeindex", chargeIndex);
	    bundle.putString("price",tailData[1]);
	    data.putExtras(bundle);
	    if (mContext != null) {
	      mContext.startActivity(data);
	    }
	}

	@Override
	public void doStart() {
	}

	@Override
	public void Final() {

	}


	@Override
	public void doStop() {

	}

	@Override
	public void doDestroy() 
	{
		mCb = null;
		System.gc();
	}

}
