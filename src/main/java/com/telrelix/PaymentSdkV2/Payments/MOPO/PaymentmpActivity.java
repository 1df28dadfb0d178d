/*
 * Short-lived activity that runs one payment through SdkProxy. onCreate reads the code name,
 * amount, order description, charge index and price from its intent, builds a PayOrder and calls
 * SdkProxy.pay. The listener then reports success or failure to the static mCb, which the caller
 * must set before starting the activity. Lifecycle and configuration events are passed on to
 * SdkProxy as well.
 */
package com.telrelix.PaymentSdkV2.Payments.MOPO;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.skymobi.sdkproxy.OnPayListener;
import com.skymobi.sdkproxy.PayOrder;
import com.skymobi.sdkproxy.SdkProxy;

import java.util.ArrayList;

public class PaymentmpActivity extends Activity {
	private String TAG = "PaymentMPActivity";
	private ArrayList<String> cbParam = null;
	/**
	 * These static fields are shared by every instance; chargeindex and price are overwritten on
	 * each onCreate, so a listener reports the values of the latest launch.
	 */
	public static PaymentInnerCb mCb = null;
	public static String chargeindex;
	public static String price;
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	SdkProxy.onConfigurationChanged(newConfig);
    }	
	
    @Override
    protected void onPause() {
    	// SdkProxy is told of the pause before the activity's own onPause runs, and of the resume
    	// before super.onResume.
    	SdkProxy.onPause(this);
    	super.onPause();
    }
    
    @Override
    protected void onResume() {
    	SdkProxy.onResume(this);
    	super.onResume();
    }    
	
    @Override    
    public void onCreate(Bundle savedInstanceState) {    	
        super.onCreate(savedInstanceState);
        Intent in = this.getIntent();
        final String codename = in.getStringExtra("codename");
        final String amount = in.getStringExtra("amount");
        final String orderdesc = in.getStringExtra("orderdesc");
        chargeindex = in.getStringExtra("chargeindex");
        price = in.getStringExtra("price");
        // onCreate already runs on the UI thread, so runOnUiThread executes this Runnable
        // immediately rather than queuing it.
        runOnUiThread(new Runnable() {
            // amount goes through Integer.parseInt, so a missing or non-numeric extra throws
            // NumberFormatException; the order id is the current time in milliseconds as a string.
            public void run() {
               // 实例化一个支付订单
               PayOrder order = new PayOrder(codename,
               		Integer.parseInt(amount), 
               		System.currentTimeMillis()+"", orderdesc,
               		"http://callback.test");
               // The log calls System.currentTimeMillis() again, so the logged id can differ by a
               // few milliseconds from the id placed in the order.
               Log.e("orderinfo", "codename==>"+codename+"price ==>"+Integer.parseInt(amount)+
            		   "orderid ==>"+System.currentTimeMillis()+"描述文字==>"+orderdesc);
               // 请求一键支付
               SdkProxy.pay(PaymentmpActivity.this, order, new OnPayListener() {
						@Override
						public void onPayFailure(int code, String msg) {
							// Failure reports code 2 with ["chargeindex", "0", "0", "0"], dropping
							// the price; code and msg only reach the log.
							ArrayList<String> cbParam = new ArrayList<String>();
							cbParam.add(chargeindex);
							cbParam.add(""+0);		
							cbParam.add("" + 0);
							cbParam.add("" + 0);
							mCb.InnerResult(2, cbParam);
							Log.e(TAG, "计费失败"+code+msg);
							finish();
						}
						@Override
						public void onPaySuccess(PayOrder paidOrder) {
							// Success reports code 1 with the stored price in the second slot,
							// matching the layout used by the other payment listeners.
							ArrayList<String> cbParam = new ArrayList<String>();
							cbParam.add(chargeindex);
							cbParam.add(price);		
							cbParam.add("" + 0);
							cbParam.add("" + 0);
							mCb.InnerResult(1, cbParam);
							Log.e(TAG, "计费成功");
							finish();
						}
               });
               // finish is requested as soon as pay returns, without waiting for either listener
               // method, which calls finish again when it runs.
               finish();
            }
        });
    }
}
