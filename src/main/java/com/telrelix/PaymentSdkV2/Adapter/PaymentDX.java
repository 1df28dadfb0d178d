/*
 * Launches the paydxrecord activity to carry out a charge and hands it the purchase details in a
 * Bundle. initPay only stores the context and callback. Pay publishes that callback through the
 * static paydxrecord.mCb before starting the activity, so the result goes to whichever callback
 * the most recent Pay call set. The lifecycle hooks do nothing.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.DX.paydxrecord;

public class PaymentDX extends PaymentPayImp {

	
	private Context  mContext = null;
	private String   mChannelId = null,mCpId = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentDX";
	public String[] payinfo;
	private String smsCode;
	private String smsNumber;
	private String smsprice;
	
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

	@Override
	public boolean initPay(Context context, String cpId, String channelId,PaymentInnerCb cb) 
	{
		mContext = context;
		mCpId    = cpId;
		mCb      = cb;
		return true;
	}

	@Override
	public void Pay(String chargePt, String payInfo, String chargeIndex,
			String... tailData) 
	{
		//payInfo 以 ! 分隔：smsCode!smsnum!smsNumber!smsprice
		paydxrecord.mCb = mCb;
		// payInfo needs at least four '!'-separated parts and tailData at least two entries, or
		// indexing throws before any activity starts. For example, "A!B!C!D" with tailData
		// {"desc","6"} gives smsCode "A", smsnum "B", smsNumber "C", smsprice "D", smsdesc "desc"
		// and price "6".
		String[] info=payInfo.split("!");
		smsCode = info[0];
		Log.e("smsCode","gameInfo[0] ==> "+info[0]);
		Intent intent = new Intent(mContext,paydxrecord.class);
		Bundle bundle = new Bundle();
		bundle.putString("chargeid", chargeIndex);
		bundle.putString("price", tailData[1]);
		bundle.putString("smsdesc", tailData[0]);
		bundle.putString("smsCode", smsCode);
		bundle.putString("smsnum",info[1]);
		bundle.putString("smsNumber",info[2]);
		bundle.putString("smsprice", info[3]);
		
		intent.putExtras(bundle);
		// mContext is only ever set by initPay, so Pay depends on initPay having run first.
		if(mContext != null) mContext.startActivity(intent);
		else Log.e(TAG, "Activity is null !!!");
	}

}
