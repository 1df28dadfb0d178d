/*
 * Places an anonymous order through GSPlatform and reports the outcome to the PaymentInnerCb given
 * to initPay. initPay stores its arguments, registers channelId as the app id and initializes
 * GSPlatform with the context cast to Activity, so it must run with an Activity before Pay. Pay
 * fills a GSOrderInfo with payInfo as the amount and a generated order number. Its listener maps
 * result code 1 to status 1 and any other code to status 2, with chargeIndex and payInfo as the
 * first two callback entries.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;

import com.guangsu.platform.GSPlatform;
import com.guangsu.platform.listener.OnOrderListener;
import com.guangsu.platform.model.GSAppInfo;
import com.guangsu.platform.model.GSOrderInfo;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class PaymentGuanSu extends PaymentPayImp {

	
	private Context  mContext = null;
	private String   mChannelId = null,mCpId = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentGuanSu";
	
	/**
	 * Ten timestamp digits plus nextInt(), padded with zeros and cut to 15 chars, then 0..199 appended. Example:
	 * "0315142530" + "1234567890" gives "031514253012345", plus "57" gives "03151425301234557".
	 * nextInt() may be negative, which puts a '-' in the key.
	 */
	private static String getOutTradeNo() {
		/*
		 * 生成订单号：时间 + 随机数
		 */
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
		Date date = new Date();
		String key = format.format(date);
		Random r = new Random();
		key += r.nextInt();
		// The five zeros keep the substring in range when nextInt() prints few digits. For
		// example, "0315142530" + "7" + "00000" is cut to "031514253070000".
		key = (key + "00000").substring(0, 15);
		key += new Random().nextInt(200);
		return key;
	}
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
	public boolean initPay(Context context, String cpId, String channelId,
			PaymentInnerCb cb) 
	{
		mContext = context;
		mChannelId = channelId;
		mCpId    = cpId;
		mCb      = cb;
		GSAppInfo appInfo = new GSAppInfo();
		appInfo.setAppId(mChannelId);
		GSPlatform.init((Activity) mContext, appInfo);
		return true;
	}

	@Override
	public void Pay(String chargePt, String payInfo, final String chargeIndex,
			String... tailData) 
	{
		GSOrderInfo orderInfo = new GSOrderInfo();
		// payInfo goes to the SDK as the money value unchanged, and the listener echoes the same
		// string back as the second callback entry.
		orderInfo.setMoney(payInfo);
		String outTradeNo = getOutTradeNo();
		orderInfo.setFacOrderno(outTradeNo);
		orderInfo.setCustom_1("1");
		orderInfo.setCustom_2("2");
		orderInfo.setCustom_3("3");
		GSPlatform.getInstance().gsAnonymousPay((Activity) mContext, orderInfo, new OnOrderListener() {
			@Override
			public void orderCallback(int resultCode, GSOrderInfo orderInfo) {
				if(resultCode == 1)
				{
					ArrayList<String> cbParam = new ArrayList<String>();
					cbParam.add(chargeIndex);
					cbParam.add(payInfo);
					cbParam.add("");
					cbParam.add("");
					// Status 1 marks success; the two empty strings keep the list at four entries,
					// as in the failure branch.
					mCb.InnerResult(1, cbParam);
				}else
				{
					ArrayList<String> cbParam = new ArrayList<String>();
					cbParam.add(chargeIndex);
					cbParam.add(payInfo);
					cbParam.add("");
					cbParam.add("");
					// Every result code other than 1, whatever its meaning, is reported as status
					// 2.
					mCb.InnerResult(2, cbParam);
				}
			}
		});
	}

}
