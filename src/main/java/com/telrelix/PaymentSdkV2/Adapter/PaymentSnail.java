/*
 * Adapts the Snail game SDK. initPay stores the context, IDs and callback and starts SDK
 * initialization. Pay forwards the fee-code fields and charge index to PaymentsnailActivity,
 * handing it the callback through a static field. initPay must run first, with cpId a decimal
 * integer string and context an Activity. Payment results are reported by PaymentsnailActivity,
 * since nothing here calls mCb.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.SNAIL.PaymentsnailActivity;
import com.snailgame.mobilesdk.OnInitCompleteListener;
import com.snailgame.mobilesdk.SnailCommplatform;
import com.snailgame.mobilesdk.entry.SnailAppInfo;

import java.util.ArrayList;

// 蜗牛支付
public class PaymentSnail extends PaymentPayImp {

    public static String           smsdec           = "";
    private Context                mContext         = null;
    private ArrayList<String>      cbParam;
    private String                 mChannelId       = null;
    private String                 mCpId            = null;
    private PaymentInnerCb         mCb              = null;
    private String                 TAG              = "PaymentSnail";
    private String                 payAlias         = "";
    /**
     * Charge index of the most recent Pay.
     */
    String                         chargePoint      ="";
    String                         smsprice         ="";
   
    @Override
    public void Pay(String appContent, String feecode, String chargePoint, String... params) {

        if(chargePoint != null){
        	this.chargePoint = chargePoint;
            // The callback is shared by every PaymentsnailActivity through a static field, and
            // each Pay overwrites it.
            PaymentsnailActivity.mCb = this.mCb;
            // feecode needs at least three comma-separated fields (id, name, price), and params at
            // least two (description, price). Fewer throws before the activity starts.
            String[] feecodes = feecode.split(",");
            Intent intent = new Intent(mContext, PaymentsnailActivity.class);
            Bundle bd_Intent = new Bundle();
            bd_Intent.putString("codeid", feecodes[0]);
            bd_Intent.putString("codename", feecodes[1]);
            bd_Intent.putString("codeprice", feecodes[2]);
            bd_Intent.putString("orderdesc", params[0]);
            bd_Intent.putString("chargeindex", chargePoint);
            bd_Intent.putString("price", params[1]);
            intent.putExtras(bd_Intent);
            // Without a context the intent is dropped silently and no result is reported.
            if (mContext != null) {
            	mContext.startActivity(intent); 
            }
        }else {
            Log.e(TAG, "chargeIndex is null");
        }       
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

    @Override
    public void Final() {
        
    }

    @Override
    public boolean initPay(Context context, String cpId, String channelId, PaymentInnerCb cb) {

        mContext   = context;
        mChannelId = channelId;
        mCpId      = cpId;
        mCb        = cb;
        SnailAppInfo appInfo = new SnailAppInfo();
    	// cpId must parse as an int; a null or non-numeric value throws NumberFormatException out
    	// of initPay.
    	appInfo.setAppId(Integer.parseInt(mCpId));  
    	// The channel ID doubles as the SDK app key.
    	appInfo.setAppKey(channelId);  
    	//SDK初始化
    	OnInitCompleteListener listener = new OnInitCompleteListener() {
    		@Override
    		public void onComplete(int code) {
    			// The init outcome is only logged, and initPay returns true whatever it is.
    			if (code == 0) {
    				Log.e(TAG, "init success. code is " + code);
    			} else if (1 == code) {
    				Log.e(TAG, "init failed. code is " + code);
    			}
    		}
    	};
    	SnailCommplatform.getInstance().snailInit((Activity)mContext, appInfo, listener);
    	
        return true;
    }

}
