/*
 * Adapts the AppConnect fee SDK to the PaymentPayImp contract. initPay stores the context and
 * callback and initializes the SDK, Pay starts a charge on the UI thread, and getBack turns SDK
 * callbacks into PaymentInnerCb.InnerResult calls. Every result carries a four-item list: the
 * order index followed by three empty strings. onSuccess reports code 1, and every failure, error
 * or cancel path reports 2. initPay must have stored an Activity before Pay or doDestroy is
 * called, since both cast the stored context to Activity.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.loft.single.sdk.pay.AppConnect;
import com.loft.single.sdk.pay.FeeCallBack;

import java.util.ArrayList;

public class PaymentUUCUN extends PaymentPayImp {
	private static final String TAG = "PaymentUUCUN";
	private Context mContext;
	private AlertDialog alertDialog;
	private PaymentInnerCb mCb;
	private String[] reserves;
	private String appKey;
	private String appId;
	/**
	 * Holds the index of the latest Pay call. The callbacks from getBack read it when they fire,
	 * not when they are created, so a second Pay before the first result makes both results carry
	 * the second index.
	 */
	private String mIndex;
	public boolean isInt = false;

	@Override
	public boolean initPay(Context context, String appId, String appKey,
			PaymentInnerCb cb) {
		if (context == null || cb == null || appKey == null) {
			Log.e(TAG, "上层参数appContent，result，appKey传递错误！");
			return false;
		}
		this.mContext = context;
		this.mCb = cb;
		this.appKey = appKey;
		this.appId = appId;
		// The Activity cast is inside the try. A non-Activity context or an SDK error is logged,
		// and init returns false.
		try {
			AppConnect.getInstance((Activity) mContext).initSdk(appKey, appId);
		} catch (Throwable e) {
			Log.e(TAG, "接口初始化错误！");
			e.printStackTrace();
			return false;
		}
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
		// mCb is cleared before the SDK is finalized. The getBack callbacks and the cancel button
		// both dereference mCb, so no payment should still be pending when this runs.
		this.mCb = null;
		AppConnect.getInstance((Activity) mContext).finalize();
	}

	@Override
	public void Pay(String paycode, String payinfo, final String index,
			final String... reserve) {
		// Set before the work is posted to the UI thread, so getBack sees this index when the
		// charge completes.
		mIndex = index;
		((Activity) mContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// reserve needs at least two entries, because reserve[1] is read outside any try
				// and a shorter array throws on the UI thread.
				final String[] payInfo = payinfo.split(",");
				// A null or empty reserve[1] charges at once. Any other text becomes the message
				// of a confirm dialog, and the charge starts only after the user accepts it.
				if (reserve[1] == null || reserve[1].equals("")) {
					try {
						// payinfo needs at least five comma-separated fields, with the second and
						// third as integers. Otherwise this throws inside the try and reports 2.
						AppConnect.getInstance((Activity) mContext).pay(
								payInfo[4],
								payInfo[0],
								Integer.parseInt(payInfo[1]),
								Integer.parseInt(payInfo[2]),
								payInfo[3],
								null,
								getBack(), null);
						Log.e(TAG, "开始计费！");
					} catch (Throwable e) {
						Log.e(TAG, "接口内部错误！");
						e.printStackTrace();
						getBack().onError(-1, e.toString());
					}
				} else {
					// setCancelable(false) and setCanceledOnTouchOutside(false) block back-press
					// and outside-touch dismissal, so the user must pick a button. Accept starts
					// the charge and cancel reports 2.
					alertDialog = new AlertDialog.Builder(mContext)
							.setCancelable(false)
							.setTitle("提示")
							.setMessage(reserve[1])
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											try {
												AppConnect
														.getInstance(
																(Activity) mContext)
														.pay(payInfo[4],
																payInfo[0],
																Integer.parseInt(payInfo[1]),
																Integer.parseInt(payInfo[2]),
																payInfo[3],
																null,
																getBack());
												Log.e(TAG, "开始计费！");
											} catch (Throwable e) {
												Log.e(TAG, "接口内部错误！");
												e.printStackTrace();
												getBack().onError(-1, e.toString());
											}

										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Cancel reports 2 with the captured index parameter
											// rather than mIndex.
											ArrayList<String> paramData = new ArrayList<String>();
											paramData.add(index);
											paramData.add("");
											paramData.add("");
											paramData.add("");
											mCb.InnerResult(2, paramData);
											Log.e(TAG, "payment failed !!!");
										}
									}).create();
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.show();
				}
			}
		});

	}

	@Override
	public void Final() {

	}

	/**
	 * Builds a fresh callback on each call, and all its methods read mIndex and mCb at call time.
	 * onResult reports 2 whatever code it receives, so only onSuccess reports 1.
	 */
	private FeeCallBack getBack() {
		Log.e("AAAA", "AAAA");
		return new FeeCallBack() {

			@Override
			public void onStart() {
				Log.e("AAAA", "BBBB");
			}

			@Override
			public void onResult(int code, String msg) {
				ArrayList<String> paramData = new ArrayList<String>();
				paramData.add(mIndex);
				paramData.add("");
				paramData.add("");
				paramData.add("");
				mCb.InnerResult(2, paramData);
				Log.e(TAG, "计费失败！");
				Log.e(TAG, code + "");
				Log.e(TAG, msg);
			}

			@Override
			public void onError(int errorCode, String msg) {
				Log.e("AAAA", "CCCCC");
				ArrayList<String> paramData = new ArrayList<String>();
				paramData.add(mIndex);
				paramData.add("");
				paramData.add("");
				paramData.add("");
				mCb.InnerResult(2, paramData);
				Log.e(TAG, "计费失败！");
				Log.e(TAG, errorCode + "");
				Log.e(TAG, msg);
			}

			@Override
			public void onSuccess() {
				ArrayList<String> paramData = new ArrayList<String>();
				paramData.add(mIndex);
				paramData.add("");
				paramData.add("");
				paramData.add("");
				mCb.InnerResult(1, paramData);
				Log.e(TAG, "计费成功！");
			}
		};
	}
}
