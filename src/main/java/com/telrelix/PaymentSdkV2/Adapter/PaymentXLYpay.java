/*
 * Adapts ZYCommonSDKInterface to PaymentPayImp. initPay keeps the context, the channel and the
 * first cpId field and calls onInit. Pay chooses recharge or pay by the integer amount in
 * reserve[1]. Both routes report through the shared listener field, which reads mIndex and
 * reserves as set by the latest Pay. Success reports 1 with the index and amount text; failure,
 * cancel or a refused recharge report 2 with four empty strings.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ddpay.sdk.pay.android.DDPay;
import com.gametowin.cn.helper.ZYCommonSDKInterface;
import com.gametowin.cn.helper.ZYIPayResultListener;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.tencent.unipay.offline.TencentUnipayAPI;

import java.util.ArrayList;

public class PaymentXLYpay extends PaymentPayImp {
	private Context mContext = null;
	private static Activity mActivity = null;
	private String mChannelId = null;
	private String mAppId = null;
	private PaymentInnerCb mCb = null;
	private DDPay mDDPay;
	public String[] payinfo;
	private TencentUnipayAPI smsAPI;
	private String smsCode;
	private String smsprice;
	private String smsNumber;
	private String payurl;
	private String mIndex;
	private String desc;
	private String[] reserves;
	private String TAG = "PaymentXLYpay";

	@Override
	public boolean initPay(final Context context, String cpId,
			String channelId, PaymentInnerCb cb) {
		this.mContext = context;
		this.mChannelId = channelId;
		// Only the first comma-separated field of cpId is kept.
		String[] array = cpId.split(",");
		mAppId = array[0];
		this.mCb = cb;
		ZYCommonSDKInterface.onInit(context);
		Log.e(TAG, "初始化成功");
		return true;
	}

	@Override
	public void doStart() {

	}

	@Override
	public void doStop() {

	}

	@Override
	public void doDestroy() {

	}

	@Override
	public void Pay(String paycode, String payinfo, final String index,
			String... reserve) {
		mIndex = index;
		reserves = reserve;
		String[] payInfo = payinfo.split(",");
		// reserve[1] must be an integer string. Example: 12 goes to recharge with payInfo[0]
		// parsed as an int plus payInfo[1], while 5 goes to pay with payInfo[2].
		int num = Integer.parseInt(reserve[1]);
		// amounts above 8 go through recharge, the rest through the pay code
		if(num>8){
			// A false return reports 2 at once. A true return leaves reporting to listener.
			if (!ZYCommonSDKInterface.recharge((Activity) mContext,
					Integer.parseInt(payInfo[0]), payInfo[1], "测试额外参数", listener)) {
				ArrayList<String> paramData = new ArrayList<String>();
				paramData.add("");
				paramData.add("");
				paramData.add("");
				paramData.add("");
				mCb.InnerResult(2, paramData);
			}
			
		}else{
			ZYCommonSDKInterface.pay((Activity) mContext, payInfo[2], listener);
		}

	}

	@Override
	public void Final() {

	}

	/**
	 * One listener serves every Pay. Because it reads mIndex and reserves at callback time,
	 * overlapping payments report the latest call's values.
	 */
	ZYIPayResultListener listener = new ZYIPayResultListener() {

		/**
		 * 充值或购买成功
		 * **/
		@Override
		public void onSuccess(String message) {
			ArrayList<String> paramData = new ArrayList<String>();
			paramData.add(mIndex);
			paramData.add(reserves[1]);
			paramData.add("");
			paramData.add("");
			mCb.InnerResult(1, paramData);

		}

		/**
		 * 充值或购买失败
		 * **/
		@Override
		public void onFailed(String message) {
			ArrayList<String> paramData = new ArrayList<String>();
			paramData.add("");
			paramData.add("");
			paramData.add("");
			paramData.add("");
			mCb.InnerResult(2, paramData);
		}

		/**
		 * 取消充值
		 * **/
		@Override
		public void onCanceled(String message) {
			ArrayList<String> paramData = new ArrayList<String>();
			paramData.add("");
			paramData.add("");
			paramData.add("");
			paramData.add("");
			mCb.InnerResult(2, paramData);

		}
	};
}
