/*
 * Placeholder adapter: initPay records the context, IDs and callback and returns true. Pay and the
 * lifecycle methods do nothing, so no payment result is ever reported to the callback.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

public class PaymentTEST extends PaymentPayImp {

    private Context                mContext         = null;
    private String                 mChannelId       = null;
    private String                 mCpId            = null;
    private PaymentInnerCb         mCb              = null;
    private String                 TAG              = "PaymentTEST";
    private ArrayList<String>      cbParam          = null;

    /**
     * Ignores all arguments and never calls the callback, so callers waiting on a result get none.
     */
    @Override
    public void Pay(String appContent, String feecode, String chargeIndex, String... params) {

   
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

    /**
     * Stores the arguments without null checks and always returns true.
     */
    @Override
    public boolean initPay(Context context, String cpId, String channelId, PaymentInnerCb cb) {
    	mContext   = context;
    	mChannelId = channelId;
    	mCpId      = cpId;
        mCb        = cb;
        return true;
    }

}
