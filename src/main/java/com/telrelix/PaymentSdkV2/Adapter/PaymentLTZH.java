/*
 * Records the context, ids and callback handed to initPay, which always reports success. The
 * lifecycle hooks do nothing.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

public class PaymentLTZH extends PaymentPayImp {

	
	private Context  mContext = null;
	private String   mChannelId = null,mCpId = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentLTZH";
	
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
		// No argument is checked here, so a null context or callback is stored exactly as given.
		mContext = context;
		mChannelId = channelId;
		mCpId    = cpId;
		mCb      = cb;
		return true;
	}

	@Override
	public void Pay(String chargePt, final String payInfo, String chargeIndex,
			String... tailData) 
	{
		
	}

	

}
