/*
 * Records the context, ids and callback passed to initPay for later use by Pay. Pay works on the
 * UI thread of the Activity supplied as that context. The lifecycle hooks do nothing.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.text.SimpleDateFormat;

public class PaymentLTLW extends PaymentPayImp {

	
	private Context  mContext = null;
	private String   mChannelId = null,mCpId = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentLTLW";
	private SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
	
	@Override
	public void Final() 
	{
		
	}

	@Override
	public void doDestroy() 
	{
		
	}

	@Override
	public void doStart() 
	{
		
	}

	@Override
	public void doStop() 
	{
		
	}

	/**
	 * 初始化
	 */
	@Override
	public boolean initPay(Context context, String cpId, String channelId,
			PaymentInnerCb cb) 
	{
		// initPay checks none of its arguments and always returns true.
		Log.e(TAG, "初始化状态");
		mContext = context;
		mChannelId = channelId;
		mCpId    = cpId;
		mCb      = cb;
		return true;
	}

	/**
	 * mContext is cast to Activity, so initPay must have been given an Activity and must have run
	 * before Pay.
	 */
	@Override
	public void Pay(String chargePt, final String payInfo, String chargeIndex,
			String... tailData) 
	{
		
		((Activity)mContext).runOnUiThread(new Runnable() {
			
			@Override
			public void run() 
			{
				
				String[] info = payInfo.split(",");
				
			}
		});
	}

	

}
