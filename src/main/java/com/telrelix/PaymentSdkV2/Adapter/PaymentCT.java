/*
 * Charges through EgamePay and reports each outcome to a PaymentInnerCb as a four-entry list.
 * initPay only stores its arguments and returns true, so it must run with an Activity context
 * before Pay. Pay posts the payment to the activity's UI thread. There, the EgamePay listener
 * shows a toast and reports success with the price from reserves[1], or reports a failure.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

public class PaymentCT extends PaymentPayImp {
	private String payAlias = "";
	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentCT";
	private ArrayList<String> cbParam;
	public static String smsdec = "";

	@Override
	public boolean initPay(Context context, String cpId, String channelId,
			PaymentInnerCb cb) {
		mContext = context;
		mChannelId = channelId;
		mCpId = cpId;
		mCb = cb;
		return true;
	}

	@Override
	public void Pay(String gamename, final String inparams, final String chargeindex,
			final String... reserves) {
		// A null chargeindex only logs; nothing is reported to the callback.
		if (chargeindex != null) {
			((Activity) mContext).runOnUiThread(new Runnable() {

				@Override
				public void run() {

					// chargePoint keeps the latest index; each listener reports the chargeindex of
					// its own Pay, even when a second Pay comes before its result.
					chargePoint = chargeindex;
					// inparams is passed unchanged to EgamePay.pay.
					EgamePay.pay((Activity) mContext, inparams,
							new EgamePayListener() {

								@Override
								public void paySuccess(String alias) {
									// 支付成功
									Toast.makeText(mContext,
											"道具(" + alias + ")" + "支付成功。",
											Toast.LENGTH_LONG).show();
									// cbParam is replaced, not cleared, on each callback, so this
									// code never changes a list it has already handed to mCb.
									cbParam = new ArrayList<String>();
									cbParam.add(chargeindex);
									// reserves[1] holds the price, so reserves needs at least two
									// entries on success.
									cbParam.add(reserves[1]);
									cbParam.add("");
									cbParam.add("");
									mCb.InnerResult(1, cbParam);
								}

								@Override
								public void payFailed(String alias, int code) {
									// 支付失败
									Toast.makeText(mContext,
											"道具(" + alias + ")" + "支付失败：" + code,
											Toast.LENGTH_LONG).show();
									cbParam = new ArrayList<String>();
									cbParam.add(chargeindex);
									cbParam.add("");
									cbParam.add("");
									cbParam.add("");
									mCb.InnerResult(2, cbParam);
								}

								@Override
								public void payCancel(String alias) {
									// 支付流程被取消
									Toast.makeText(mContext,
											"道具(" + alias + ")" + "支付操作被取消。",
											Toast.LENGTH_LONG).show();
									// A cancel reports result 2, the same code as a failure, not a
									// separate cancel code.
									cbParam = new ArrayList<String>();
									cbParam.add(chargeindex);
									cbParam.add("");
									cbParam.add("");
									cbParam.add("");
									mCb.InnerResult(2, cbParam);
								}
							});
				}
			});
		} else {
			Log.i(TAG, "chargeIndex is null");
		}
	}

	@Override
	public void Final() {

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

	String chargePoint = "";
	String smsprice = "";

}
