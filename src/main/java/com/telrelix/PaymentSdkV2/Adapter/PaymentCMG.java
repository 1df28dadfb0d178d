/*
 * Charges through GameInterface and reports the outcome to a PaymentInnerCb as a four-entry list
 * of index, price and two empty strings. initPay stores the callback and context, saves appId in
 * the static billingindex and initializes GameInterface with the three appKey fields. Pay either
 * reports an item that is already activated at once, or starts doBilling with the shared
 * payCallback. That callback reads the mIndex and reserves saved by the latest Pay.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

public class PaymentCMG extends PaymentPayImp {
	private static final String TAG = "PaymentCMGC";
	private static String billingindex;
	private static  String billinfo;
	private  String mIndex;//用来记录上层传递过来的index

	private String sprice;
	
	private Context mContext;
	private PaymentInnerCb mCb;
	
	private String reserves[];
	

	
	/**
	 * Reads the static billingindex, so initPay must have stored it before this is called.
	 */
	public static boolean isActivitegame(){
		Log.e("billingindex ==>", billingindex);
		return GameInterface.getActivateFlag(billingindex);
	}
	
	public static boolean isMusic(){
		// Returns exactly what GameInterface.isMusicEnabled reports.
		if(GameInterface.isMusicEnabled()){
			return true;
		}else{
			return false;
		}		
	}
 
	/**
	 * 初始化
	 */
	
	@Override
	public boolean initPay(Context context, String appId, String appKey,
			PaymentInnerCb cb) {
		// appKey must have exactly three comma-separated fields, passed to initializeApp in order.
		// Returns true even when initializeApp throws, since that error is only logged.
		boolean ret = false;

		if(context == null || cb == null || appKey == null){
			Log.e(TAG, "上层参数appContent，result，appKey传递错误！");
		}else if(appKey.split(",").length != 3){
			Log.e(TAG, "appKey参数错误！");
		}else{
			
			mCb = cb;
			mContext = context;
			billingindex = appId;

			try {
				String[] temp = appKey.split(",");
				GameInterface.initializeApp((Activity)context ,temp[0],temp[1],temp[2]);	
			} catch (Throwable e) {
				Log.e(TAG, "移动接口初始化错误！");
				e.printStackTrace();
			}		
			ret = true;	
		}
					
		return ret;

	}



	/**
	 * 
	 * 计费
	 */

	@Override
	public void Pay(String gamename, String inparam, String chargeindex,
			String... reserves) {
		
		if(chargeindex == null){
			Log.e(TAG, "上层参数Index传递错误！");
		}else{
			this.reserves = reserves;
			mIndex = chargeindex;//记录上层传递过来的index
			// reserves[1] is the price; it must exist and, for the success log, parse as a double.
			sprice = reserves[1];
			// inparam is flag,billingCode. For example, "false,001" checks whether 001 is
			// activated before billing, while any first field other than false bills directly.
			String[] gameInfo = inparam.split(",");
			try {
				if (gameInfo[0].equals("false")) {
					Log.e(TAG, "gameInfo[0] ===>false");
					// An item that is already activated is reported as a success right away, with
					// no billing request.
					if(GameInterface.getActivateFlag(gameInfo[1])){
						ArrayList<String> cbParam = new ArrayList<String>();
						cbParam.add(mIndex);
						cbParam.add(reserves[1]);
						cbParam.add("");
						cbParam.add("");
						mCb.InnerResult(1, cbParam);
					}else{
						GameInterface.doBilling((Activity) mContext, true, false, gameInfo[1], null,payCallback);
					}
				}else {
					Log.e(TAG, "gameInfo[0] ===>true");
					GameInterface.doBilling((Activity) mContext, true, true,gameInfo[1], null, payCallback);
				}
			} catch (Throwable e) {
				Log.e(TAG, "移动接口内部错误！");
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Shared by every Pay, so each result is reported with the index and price of the latest Pay
	 * call.
	 */
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

		@Override
		public void onResult(int ResultCode, String billingIndex, Object obj) {
			Log.e(TAG, "resultCode ==>" + ResultCode);		
			ArrayList<String> cbParam = new ArrayList<String>();			
			// Code 1 reports result 1 with the price; code 2 and any other code report result 2
			// with empty fields.
			switch (ResultCode) {
			case 1:			
				cbParam.add(mIndex);
				cbParam.add(reserves[1]);
				cbParam.add("");
				cbParam.add("");
				mCb.InnerResult(1, cbParam);
				Log.e(TAG, "上传成功 "+ Double.parseDouble(sprice));
				break;
			case 2:
				cbParam.add(mIndex);
				cbParam.add("");
				cbParam.add("");
				cbParam.add("");
				mCb.InnerResult(2, cbParam);
				break;
			default:
				cbParam.add(mIndex);
				cbParam.add("");
				cbParam.add("");
				cbParam.add("");
				mCb.InnerResult(2, cbParam);
				break;
			}
		}
	};


	/**
	 * 
	 * 回收资源
	 */
	@Override
	public void doDestroy() {
		mCb = null;
		System.gc();
	}

	@Override
	public void Final() {
		
	}

	@Override
	public void doStart() {
	}

	@Override
	public void doStop() {

	}

 
}
