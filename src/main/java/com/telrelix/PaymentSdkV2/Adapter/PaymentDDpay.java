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
	private String mAppId = null;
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
	 * appInfo is split on commas: field 0 is the app id and field 1 is the third init argument.
	 * Fewer than two fields throws. channelId is used as the app key. context must be an Activity.
	 */
	@Override
	public boolean initPay(Context context, String appInfo, String channelId,
			PaymentInnerCb cb) {
		mContext = context;
		mChannelId = channelId;// appkey
		String[] key = appInfo.split(",");
		mAppId = key[0];// appid
		mCb = cb;

			/** 获取DDPay实例 */
			mDDPay = DDPay.getInstance(mContext);
			
			// MyApplication gets the UI callback and the current activity before mDDPay.init runs.
			MyApplication.setDDPayCallBack(MyCallBackForUI.getInstance());
			MyApplication.setCurrentActivity((Activity)mContext);
			mDDPay.init(mAppId, mChannelId, key[1]);
			Log.e(TAG, "初始化成功");
	

			return true;
	}

	private DDPay mDDPay;

	@Override
	public void Pay(String gamename, String inparams, String chargeindex,
			String... reserves) {
		// MyCallBackForUI.mCb is shared and static, so each Pay sends its results to this
		// adapter's callback.
		MyCallBackForUI.mCb = this.mCb;
		// inparams is "desc,price,gamename,screen_mode", and fewer than four fields throws.
		// reserves[0] is the pay URL.
		String[] newparams = inparams.split(",");
		
		Intent intent = new Intent(mContext, PaymentCWDDActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("chargeid", chargeindex);
		bundle.putString("payurl", reserves[0]);
		bundle.putString("price", newparams[1]);
		bundle.putString("desc", newparams[0]);
		bundle.putString("gamename", newparams[2]);
		bundle.putString("screen_mode", newparams[3]);
		bundle.putString("appid", mAppId);
		bundle.putString("appkey", mChannelId);
		
		intent.putExtras(bundle);//添加view所需的参数
		if (mContext != null) {
			mContext.startActivity(intent);					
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
