/*
 * Runs one EgamePay payment for the appchargeid extra and keeps chargeindex and price for the
 * report. Each of the listener's three outcomes calls answer, which builds the list, calls mCb and
 * finishes.
 */
package com.telrelix.PaymentSdkV2.Payments.TYCT;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

/**
 * Pays appchargeid through the egame SDK and reports through the static mCb, which must be set
 * before the activity starts: success 1 with the price, failure and cancel 2. Finishes on the
 * answer.
 */
public class PaymentTYCTActivity extends Activity {
	private String TAG = "PaymentTYCTActivity";
	public static PaymentInnerCb mCb = null;
	private String chargeindex;
	private String price;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		String appchargeid = in.getStringExtra("appchargeid");
		chargeindex = in.getStringExtra("chargeindex");
		price = in.getStringExtra("price");
		Log.e(TAG, "appchargeid ==>" + appchargeid + " buyname ==>" + in.getStringExtra("buyname")
				+ " price ==>" + price);

		// buyname is only logged; the payment call takes just the activity, appchargeid and the
		// listener.
		EgamePay.pay(this, appchargeid, new EgamePayListener() {
			@Override
			public void paySuccess(String alias) {
				Log.e(TAG, "道具(" + alias + ")支付成功");
				answer(1);
			}

			@Override
			public void payFailed(String alias, int code) {
				Log.e(TAG, "道具(" + alias + ")支付失败：" + code);
				answer(2);
			}

			@Override
			public void payCancel(String alias) {
				// A cancel reports 2 like a failure, so the result alone cannot tell the two
				// apart.
				Log.e(TAG, "道具(" + alias + ")支付操作被取消");
				answer(2);
			}
		});
	}

	/**
	 * With chargeindex "1" and price "1", success gives ["1", "1", "", ""]; a null mCb drops the
	 * report, but the activity still finishes.
	 */
	private void answer(int result) {
		ArrayList<String> cbParam = new ArrayList<String>();
		cbParam.add(chargeindex);
		cbParam.add(result == 1 ? price : "");
		cbParam.add("");
		cbParam.add("");
		if (mCb != null) {
			mCb.InnerResult(result, cbParam);
		}
		finish();
	}
}
