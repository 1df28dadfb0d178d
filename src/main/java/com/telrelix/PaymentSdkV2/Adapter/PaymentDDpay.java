package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ddpay.sdk.pay.android.DDPay;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.CWDD.MyApplication;
import com.telrelix.PaymentSdkV2.Payments.CWDD.MyCallBackForUI;
import com.telrelix.PaymentSdkV2.Payments.CWDD.PaymentCWDDActivity;

public class PaymentDDpay extends PaymentPayImp {

	private Context mContext = null;
	private String mChannelId = null;
	private String appid11 = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentDDpay";
	private static Activity mActivity = null;

	@Override
	public void Final() {

		
	}

	@Override
	public void doDestroy() {

		
	}

	@Override
	public void doStart() {

		
	}

	@Override
	public void doStop() {

		
	}

	/**
	 * result is split on commas: field 0 is the app id and field 1 is the third init argument.
	 * Fewer than two fields throws. channelId is used as the app key. context must be an Activity.
	 */
	@Override
	public boolean initPay(Context context, String result, String channelId,
			PaymentInnerCb cb) {
		mContext = context;
		mChannelId = channelId;// appkey
		String[] key = result.split(",");
		appid11 = key[0];// appid
		mCb = cb;

			/** 获取DDPay实例 */
			main = DDPay.getInstance(mContext);
			
			// MyApplication gets the UI callback and the current activity before main.init runs.
			MyApplication.setDDPayCallBack(MyCallBackForUI.getInstance());
			MyApplication.setCurrentActivity((Activity)mContext);
			main.init(appid11, mChannelId, key[1]);
			Log.e(TAG, "初始化成功");
	

			return true;
	}

	private DDPay main;

	@Override
	public void Pay(String gamename, String inparams, String chargeindex,
			String... reserves) {
		// MyCallBackForUI.mCb is shared and static, so each Pay sends its results to this
		// adapter's callback.
		MyCallBackForUI.mCb = this.mCb;
		// inparams is "desc,price,gamename,screen_mode", and fewer than four fields throws.
		// reserves[0] is the pay URL.
		String[] newparams = inparams.split(",");
		
		Intent paymentInstance = new Intent(mContext, PaymentCWDDActivity.class);
		Bundle date = new Bundle();
		date.putString("chargeid", chargeindex);
		date.putString("payurl", reserves[0]);
		date.putString("price", newparams[1]);
		date.putString("desc", newparams[0]);
		date.putString("gamename", newparams[2]);
		date.putString("screen_mode", newparams[3]);
		date.putString("appid", appid11);
		date.putString("appkey", mChannelId);
		
		paymentInstance.putExtras(date);//添加view所需的参数
		if (mContext != null) {
			mContext.startActivity(paymentInstance);					
		} else {
			Log.e(TAG, "Activity is null !!!");
		}
		
	}

	private String desc;
	private String payurl;

	private String smsNumber;
	private String smsCode;
	private String smsprice;

	public String[] payinfo;


}
