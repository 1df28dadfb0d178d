/*
 * Uses Tapjoy offers as a payment. initPay connects to Tapjoy and keeps the IDs in static fields.
 * Pay shows the offer wall and starts a timer that reconnects after 10 seconds and then every 7
 * seconds. Each reconnection registers an earned-points listener that reports success with the
 * earned amount. Most state is static, so all instances share one context, charge index and timer.
 * Final cancels the timer and clears the context.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyConnectNotifier;
import com.tapjoy.TapjoyEarnedPointsNotifier;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoyOffersNotifier;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

/*
 * Tapjoy 支付
 */
public class PaymentTapjoy extends PaymentPayImp {

	/**
	 * Static, so the last initPay sets it for every instance; Final clears it.
	 */
	private static Context mContext = null;
	private static String mIndex = null;
	private static String  appid = null;
	private static String  appkey = null;
	private static String TAG = "PaymentTapjoy";
	private static Handler mHandler = null;
	private static Thread mGetPointThread = null;
	private static Timer mTimer = null;
	/**
	 * Ends the GetPointsThread loop; that thread sets it once it reports points.
	 */
	public static boolean stop = false;
	/**
	 * Last earned amount; a positive value tells the timer task to cancel itself.
	 */
	public static int over = 0;

	PaymentInnerCb mCbResultCb = null;

	@Override
	public void Final() {
		if (mGetPointThread != null) {
			mGetPointThread.stop();
		}
		if (mTimer != null) {
			mTimer.cancel();
		}
		mContext = null;
	}

	@Override
	public void Pay(String payAlias, String unusePrice, final String chargeIndex, final String... params) {
		
		if (payAlias == null) {
			// A null alias reports failure with a null list instead of the usual four entries.
			mCbResultCb.InnerResult(2, null);
		}else{
			mIndex = chargeIndex;
			((Activity) mContext).runOnUiThread(new Runnable() {
				public void run() {		
					TapjoyConnect.getTapjoyConnectInstance().showOffers(new TapjoyOffersNotifier() {
	
						@Override
						public void getOffersResponse() {
						}
			
						@Override
						public void getOffersResponseFailed(String error) {
						}
					});
							//10秒后开始，每7秒检测一次
							// A new Pay replaces the previous Pay's timer, and Final cancels it.
							if (mTimer != null) {
								mTimer.cancel();
							}
							// The local reference lets the task cancel its own timer even after a
							// later Pay replaces mTimer.
							Timer timer = mTimer = new Timer();
							// First run after 10,000 ms, then every 7,000 ms, e.g. ticks at 10 s,
							// 17 s and 24 s until over becomes positive.
							timer.schedule(new TimerTask(){
								@Override
								public void run() {
							// Each tick calls requestTapjoyConnect again and re-registers the
							// earned-points listener.
							onConnectSuccess();
							Log.e("over==>", over+"");
							// over is written by the SDK callback and read here; after cancelling,
							// it is reset to 0 for the next Pay.
							if (over>0) {
								timer.cancel();
								over = 0;
							}				
								}}, 10*1000,7*1000);
							Log.e("定时检测", "定时检测");
				}
			});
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
	public boolean initPay(Context context, String appId, String appKey, PaymentInnerCb cb) {

		mContext = context;
		mCbResultCb = cb;
		appid = appId;
		appkey = appKey;
		Hashtable flags = new Hashtable();
		flags.put("enable_logging", "true");

		TapjoyConnect.requestTapjoyConnect(context,
				appId, appKey, flags, new TapjoyConnectNotifier() {

			
		@Override
		public void connectFail() {

		}

		@Override
		public void connectSuccess() {

			
		}
	});

		// Returns false even though the connect request is made.
		return false;
	}

	public void onConnectFail() {

	}

	/**
	 * Reconnects with the IDs saved by initPay. On success it registers the earned-points listener
	 * and requests the point total, whose reply is ignored.
	 */
	public void onConnectSuccess() {
	
		Hashtable flags = new Hashtable();
		flags.put("enable_logging", "true");
		TapjoyConnect.requestTapjoyConnect(mContext, appid, appkey, flags,
				new TapjoyConnectNotifier() {

					@Override
					public void connectFail() {
						onConnectFail();
					}

					@Override
					public void connectSuccess() {
		
						TapjoyConnect.getTapjoyConnectInstance().setEarnedPointsNotifier(new TapjoyEarnedPointsNotifier() {

							@Override
							public void earnedTapPoints(final int amount) {
								over = amount;
								Log.e("amount ==> ", amount+"");
								// Only positive amounts report success, with the list [index,
								// amount, "", ""].
								if (amount>0) {
									final ArrayList<String> cbResults = new ArrayList<String>();
									cbResults.add(mIndex);
									cbResults.add(amount+"");
									cbResults.add("");
									cbResults.add("");
									mCbResultCb.InnerResult(1, cbResults);
								}
								
							}
						});
					
						TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier() {

							@Override
							public void getUpdatePoints(String currencyName, int pointTotal) {

						 	}

							@Override
							public void getUpdatePointsFailed(String error) {
							}

						});
					}
		});
	}
	/**
	 * Each loop sleeps 30 s and then, if a context is set, requests the point total. The first
	 * positive total reports success with [index, total, currency name] and sets stop. Any
	 * Exception, including interruption, ends the thread silently.
	 */
	class GetPointsThread extends Thread {
	public void run() {
		try {
		while (!stop) {
		sleep(30 * 1000);
		if (mContext != null) {
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(
		new TapjoyNotifier() {

		// 返回的信息
		@Override
		public void getUpdatePoints(String currencyName,int pointTotal) {
		Log.i(TAG, "currencyName: " + currencyName);
		Log.i(TAG, "pointTotal: " + pointTotal);
		if (pointTotal>0) {
		// 回调充值成功
		final ArrayList<String> cbResults = new ArrayList<String>();
		cbResults.add(mIndex);
		cbResults.add(pointTotal+"");
		cbResults.add(currencyName);
		mCbResultCb.InnerResult(1, cbResults);
		stop = true;
		}
		}

		@Override
		public void getUpdatePointsFailed(String error) {
		}

		});
		}
		}
		} catch (Exception e) {
		}
		}
		}

	/**
	 * Prepares a Looper on this thread and publishes a static handler. Message 1 reports success,
	 * with arg1 as the amount and obj as the currency name, and shows a Toast.
	 */
	class LooperThread extends Thread {
		public void run() {
			Looper.prepare();
			mHandler = new Handler() {
				public void handleMessage(Message msg) {
					try {
						Log.e("AAA", "bbb");
						switch (msg.what) {
						case 1: {
							final ArrayList<String> cbResults = new ArrayList<String>();
							cbResults.add(mIndex);
							cbResults.add(Integer.toString(msg.arg1));
							// msg.obj must be set, since toString on null throws.
							cbResults.add(msg.obj.toString());
							Toast.makeText(
									mContext,
									"You get " + msg.arg1 + " "
											+ msg.obj.toString(),
									Toast.LENGTH_SHORT).show();
							mCbResultCb.InnerResult(1, cbResults);
						}
						}

					} catch (Error e) {
						e.printStackTrace();
					}

				}

			};
			Looper.loop();
		}
	}

}
