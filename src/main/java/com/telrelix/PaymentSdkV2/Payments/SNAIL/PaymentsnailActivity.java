/*
 * Runs one SnailCommplatform payment from the extras codeid, codename, codeprice and orderdesc,
 * and keeps chargeindex and price for the report. The completion listener maps the code to 1 or 2,
 * and answer builds the list, calls mCb and finishes.
 */
package com.telrelix.PaymentSdkV2.Payments.SNAIL;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.snailgame.mobilesdk.OnPayCompleteListener;
import com.snailgame.mobilesdk.SnailCommplatform;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

/**
 * Pays codeid through the Snail SDK and reports through the static mCb, which must be set before
 * the activity starts: code 0 reports 1 with the price, any other code 2. Finishes on the answer.
 */
public class PaymentsnailActivity extends Activity {
	private String TAG = "PaymentsnailActivity";
	public static PaymentInnerCb mCb = null;
	private String chargeindex;
	private String price;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		String codeid = in.getStringExtra("codeid");
		String codename = in.getStringExtra("codename");
		String codeprice = in.getStringExtra("codeprice");
		String orderdesc = in.getStringExtra("orderdesc");
		chargeindex = in.getStringExtra("chargeindex");
		// The reported price is this extra; codeprice goes only to the payment call.
		price = in.getStringExtra("price");
		Log.e(TAG, "codeid ==>" + codeid + " codename ==>" + codename + " codeprice ==>" + codeprice);

		SnailCommplatform.getInstance().snailPay(this, codeid, codename, codeprice, orderdesc,
				new OnPayCompleteListener() {
					@Override
					public void onComplete(int code) {
						Log.e(TAG, code == 0 ? "计费成功" : "计费失败，code = " + code);
						answer(code == 0 ? 1 : 2);
					}
				});
	}

	/**
	 * Result 1 with chargeindex "4" and price "5" gives ["4", "5", "", ""], and result 2 gives
	 * ["4", "", "", ""]. A null mCb drops the report, but the activity still finishes.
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
