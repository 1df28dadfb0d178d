/*
 * Adapts a payment flow run by PaymentTYCTActivity. initPay stores the context, cpId and callback.
 * Pay passes the fee-code fields and charge index to that activity in a Bundle. The callback
 * reaches the activity through a static field, and the activity reports the result. initPay must
 * run first so that mContext is set.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.TYCT.PaymentTYCTActivity;

public class PaymentTYCT extends PaymentPayImp {

    private Context                mContext         = null;
    private String                 mChannelId       = null;
    private String                 mCpId            = null;
    private PaymentInnerCb         mCb              = null;
    private String                 TAG              = "PaymentTYCT";
    public String[] payinfo;
    
    @Override
    public void Pay(String appContent, String feecode, String chargeIndex, String... params) {

        // Set before the activity starts so it can report the result; each Pay overwrites this
        // shared static field.
        PaymentTYCTActivity.mCb   = this.mCb;
        
        // feecode must split into at least three comma fields: charge id, buy name, price. The
        // params argument is not read.
        String[] feecodes = feecode.split(",");
                Intent intent = new Intent(mContext, PaymentTYCTActivity.class);
                Bundle bd_Intent = new Bundle();
                bd_Intent.putString("appchargeid", feecodes[0]);
                bd_Intent.putString("buyname", feecodes[1]);
                bd_Intent.putString("price", feecodes[2]);
                bd_Intent.putString("chargeindex", chargeIndex);
                intent.putExtras(bd_Intent);
                
                // A null context only logs; no failure callback is sent.
                if (mContext != null) {
                    mContext.startActivity(intent); 
                } else {
                    Log.e(TAG, "Activity is null !!!");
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
    public boolean initPay(Context context, String cpId, String channelId, PaymentInnerCb cb) {
    	// channelId is not stored here.
    	mContext     = context;
    	mCpId        = cpId;
        mCb          = cb;
        
        return true;
    }

    @Override
    public void Final() {
        
    }

}
