/*
 * Charges through the SMS entry of TencentUnipayAPI and turns its result into a PaymentInnerCb
 * call. initPay creates and configures the API on the given Activity and attaches the callBack
 * field. Pay stores chargeIndex and the price part of payInfo in fields that callBack reads when
 * the result arrives. Result 0 becomes status 1 and every other code becomes status 2, always with
 * index and price as the first two entries. doDestroy calls destory on the API if one was created.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ddpay.sdk.pay.android.DDPay;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.tencent.unipay.offline.TencentUnipayAPI;
import com.tencent.unipay.offline.TencentUnipayCallBack;

import java.util.ArrayList;

public class PaymentQQCMpay extends PaymentPayImp {

	private TencentUnipayAPI smsAPI;
	private DDPay mDDPay;
	private Context  mContext = null;
	private String   mChannelId = null,mAppId = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentQQCMpay";
	public  String[] payinfo;
	private String smsCode;
	private String smsNumber;
	private String smsprice;
	private String desc;
	private String payurl;
	private static Activity mActivity = null;
	private String mIndex;
	/**
	 * SDK 支付结束回调函数
	 */
	TencentUnipayCallBack callBack = new TencentUnipayCallBack() {
		@Override
		public void OnResult(int resultCode, String resultMsg) {
			// mIndex and smsprice are read when the result arrives, so they hold whatever the most
			// recent Pay stored.
			if (resultCode == 0) {// 计费成功 
				ArrayList<String> cbParam = new ArrayList<String>();
				cbParam.add(mIndex);
				cbParam.add(smsprice);
				cbParam.add("");
				cbParam.add("");
				mCb.InnerResult(1, cbParam);
			} 
			else if(resultCode == 2)
			{
				ArrayList<String> cbParam = new ArrayList<String>();
				cbParam.add(mIndex);
				cbParam.add(smsprice);
				cbParam.add("");
				cbParam.add("");
				mCb.InnerResult(2, cbParam);
			}
			
			else
			{
				ArrayList<String> cbParam = new ArrayList<String>();
				cbParam.add(mIndex);
				cbParam.add(smsprice);
				cbParam.add("");
				cbParam.add("");
				mCb.InnerResult(2, cbParam);
			}
		}

		
	};
	

	@Override
	public void Final() 
	{
		
	}

	@Override
	public void doDestroy() 
	{
		if (smsAPI != null) {
			smsAPI.destory();
		}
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
	public boolean initPay(Context context, String appID, String channelId,
			PaymentInnerCb cb) 
	{
		mContext = context;
		mChannelId = channelId;
		// Only the text before the first comma of appID is kept; for example, "123,abc" gives
		// "123".
		mAppId = appID.split(",")[0];
		mCb      = cb;
		smsAPI = new TencentUnipayAPI((Activity) mContext);
		smsAPI.init(0);
		smsAPI.setUnicomGameBase(1); 
		smsAPI.setCallBack(callBack);
		
		Log.e(TAG,"初始化成功");   
		return true;
	}
	

	@Override
	public void Pay(String chargePt, String payInfo, String chargeIndex,
			String... tailData) 
	{
		//payInfo 以逗号分隔，共 8 段，第 7 段为整数，第 8 段同时记为 smsprice
		 mIndex = chargeIndex;
			// payInfo needs at least eight comma parts, and the seventh must parse as an int. For
			// example, "a,b,c,d,e,f,3,6" passes 3 as the int and stores "6" as smsprice. split
			// drops trailing empty parts, so an empty eighth part makes info[7] out of range.
			String[] info=payInfo.split(",");
			smsprice = info[7];
			smsAPI.smsPayEntry(info[0],info[1],info[2],info[3],info[4],info[5],Integer.parseInt(info[6]),info[7]);
	}

}
