/*
 * Adapts the SkyPay SDK to the shared payment-adapter interface. initPay stores the context,
 * callback and channel ID and registers a PayHandler with the SkyPayServer singleton. Pay builds a
 * signed order string on the UI thread and starts the SDK's payment activity. PayHandler then
 * parses the SDK's result message and reports success (1) or failure (2) to the PaymentInnerCb.
 * initPay must run before Pay, because Pay casts mContext to Activity and uses mSkyPayServer. The
 * charge index and upper-layer price live in fields, so only the most recent Pay's values are
 * echoed back in a callback.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.skymobi.pay.sdk.SkyPayServer;
import com.skymobi.pay.sdk.SkyPaySignerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*
 * 斯凯支付
 */
public class PaymentSK extends PaymentPayImp {

	private static final String TAG = "PaymentSK";
	private String appId;
	private String appKey; // appKey

	/**
	 * Set by initPay to the SkyPayServer singleton; stays null until initPay runs.
	 */
	private SkyPayServer mSkyPayServer = null;
	private PayHandler mPayHandler = null;
	/**
	 * Query string passed to startActivityAndPay; Pay assigns it a fresh value on each call.
	 */
	private String mOrderInfo = null;
	public String channelid; // 渠道ID
	/**
	 * Price string taken from params[1] of the last Pay, returned as the second callback entry on
	 * success.
	 */
	public String upprice; // 上层价格
	private PaymentInnerCb mCb;
	private Context mContext;
	/**
	 * Charge index of the most recent Pay, returned as the first callback entry for every result.
	 */
	private String mIndex;
	private String[] reserves;
	public boolean isInt = false;

	/** 卡类型索引 */
	public static final String ORDER_INFO_CARD_TYPE_INDEX = "cardTypeIndex";
	/** 渠道ID */
	public static final String ORDER_INFO_CHANNEL_ID = "channelId";
	/** 本游戏产品ID */
	public static final String ORDER_INFO_PORTAL_ID = "portalId";
	public static final String ORDER_INFO_SYSTEM_ID = "systemId";
	/** 所购买产品名称 */
	public static final String ORDER_INFO_PRODUCT_NAME = "productName";
	/** 所购产品描述 */
	public static final String ORDER_INFO_ORDER_DESC = "orderDesc";

	/** 计费点、计费代码 传递给SDK */
	private static final String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
	/**
	 * The values for these two keys come from productInfo fields 9 and 8.
	 */
	private static final String ORDER_INFO_GAME_TYPE = "gameType";

	public static final String ORDER_INFO_PAY_METHOD = "payMethod"; // 支付方式

	public static final String ORDER_INFO_SKY_ID = "skyId";
	/** token */
	public static final String ORDER_INFO_TOKEN = "token";

	/**
	 * 支付结果回调中key---->计费状态
	 */
	public static final String STRING_CHARGE_STATUS = "3rdpay_status";
	/**
	 * 支付结果回调中key---->支付价格
	 */
	public static final String STRING_PAY_PRICE = "pay_price";
	/**
	 * 支付结果回调中key---->支付状态
	 */
	public static final String STRING_PAY_STATUS = "pay_status";
	/**
	 * 支付结果回调中key---->消息码
	 */
	public static final String STRING_MSG_CODE = "msg_code";
	/**
	 * 支付结果回调中key---->错误码
	 */
	public static final String STRING_ERROR_CODE = "error_code";

	@Override
	public void Final() {
	}
	
	@Override
	public void Pay(String key, final String productInfo, final String chargeIndex, final String... params) {
		((Activity) mContext).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// A null index is only logged; no callback is made, so the caller receives no
				// result for this Pay.
				if (chargeIndex == null) {
					Log.e(TAG,"上层参数Index传递错误！");
				}else{
					// params must carry at least two entries: params[0] is the order description
					// and params[1] the price passed back on success.
					upprice = params[1];
					// productInfo must split into at least ten comma-separated fields; fewer
					// throws ArrayIndexOutOfBoundsException inside this Runnable.
					String[] productInfos = productInfo.split(",");/*
												 * 产品信息的参数数组
												 * (商户密钥,商户号,游戏ID,游戏名称,游戏版本,价格,支付类型,systemId,gameType,计费点)
												 */
					mIndex = chargeIndex;
					String merchantPasswd = productInfos[0];// 签名密钥
					String merchantId = productInfos[1];// 商户号
					if (merchantId != null && merchantPasswd != null) {
						
						appId = productInfos[2];// 游戏ID
						// Order ID is the milliseconds since boot as a decimal string, so it is
						// unique only per millisecond.
						String orderId = SystemClock.elapsedRealtime() + "";
						Log.e(TAG, "orderId ==> " + orderId);
						String appName = productInfos[3]; // 游戏名称
						String appVersion = productInfos[4];// 游戏版本
						String systemId = productInfos[7];
						String price = productInfos[5];// 价格
						String channelId = channelid;// 渠道ID
						if (channelId != null) {
							mOrderInfo += "&"
									+ ORDER_INFO_CHANNEL_ID
									+ "="
									+ channelId;
						}
						String payType = productInfos[6];// 支付类型
						
						// Only these eight values are signed; systemId, pay point, game type and
						// description are appended unsigned ahead of the signature.
						SkyPaySignerInfo info = new SkyPaySignerInfo();
						info.setMerchantPasswd(merchantPasswd);
						info.setMerchantId(merchantId);
						info.setAppId(appId);
						info.setAppName(appName);
						info.setAppVersion(appVersion);
						info.setPayType(payType);
						info.setPrice(price);
						info.setOrderId(orderId);
						String payPointNum = productInfos[9];// 计费点
						String gameType = productInfos[8];
						
						String orderDesc = params[0];
						// 签名订单使用info,合并使用String
						String orderSignMsg = mSkyPayServer
								.getSignOrderString(info);
						// 订单参数与签名后的内容字符串拼接
						mOrderInfo = "payMethod=sms" 
									+ "&" + ORDER_INFO_SYSTEM_ID + "=" + systemId 
									+ "&" + ORDER_INFO_CHANNEL_ID + "=" + channelId
									+ "&" + ORDER_INFO_PAY_POINT_NUM + "=" + payPointNum
									+ "&" + ORDER_INFO_GAME_TYPE + "=" + gameType
									+ "&" + ORDER_INFO_ORDER_DESC + "=" + orderDesc
									+ "&" + orderSignMsg;

						Log.i("skymobipay", "mOrderInfo:" + mOrderInfo);
						// A return of 0 only means the SDK accepted the request; the real outcome
						// arrives later as message 1000 on PayHandler. Other codes are logged and
						// send no failure callback.
						int payRet = mSkyPayServer.startActivityAndPay(
								(Activity) mContext, mOrderInfo);
						Log.i("skymobipay", "payRet:" + payRet);
						if (payRet == 0) {
							Log.e(TAG, "接口斯凯付费调用成功");
						} else if (2 == payRet) {
							Log.e(TAG, "未初始化（init接口未调用或调用失败");
						} else if (-1 == payRet) {
							Log.e(TAG, "传入参数有误");
						} else if (1 == payRet) {
							Log.e(TAG, "服务正处于付费状态");
						}
					try {
						Log.e(TAG, "开始计费！");

					} catch (Throwable t) {
						Log.e(TAG, "接口内部错误！");
						t.printStackTrace();
					}
				} else {
					Log.e(TAG, "商户号或商户密钥未填写！付费终止！");
				}
			}
				}
		});
	}


	@Override
	public void doDestroy() {
		// Drops the callback; initPay must run again before results can be reported.
		mCb = null;
	}

	@Override
	public void doStart() {
	}

	@Override
	public void doStop() {
	}

	@Override
	public boolean initPay(Context context, String packageName, String channelId, PaymentInnerCb cb) {

		// A missing context, callback or channel ID returns false without changing any field.
		if (context == null || cb == null || channelId == null) {
			Log.e(TAG, "上层参数appContent，result，appKey传递错误！");
			return false;
		}
		mCb = cb;
		mContext = context;
		// channelId is written into every order string.
		channelid = channelId;
		// packageName is kept as appId, but each Pay overwrites appId with productInfo field 2.
		appId = packageName;
		try {
			// Handler() binds to the calling thread's Looper, so initPay must run on a thread that
			// has one; SDK results are delivered there.
			mPayHandler = new PayHandler();
			mSkyPayServer = SkyPayServer.getInstance();
			int initRet = mSkyPayServer.init(mPayHandler);
			if (initRet == 0) {
				Log.e(TAG, "斯凯付费实例初始化成功！");
			}else if (1 == initRet) {
				Log.e(TAG, "初始化失败！服务正处于付费状态！");
			}else if (-1 == initRet) {
				Log.e(TAG, "初始化失败！传入参数为空！");
			}
			
		} catch (Throwable t) {
			Log.e(TAG, "接口初始化错误！");
			t.printStackTrace();
		}
		// Returns true even if init reports failure or throws; those cases are only logged.
		return true;
	}

	/**
	 * Receives SDK results as message 1000 whose obj is a key=value string such as
	 * "msg_code=100&pay_status=102&pay_price=600".
	 */
	private class PayHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1000) {
				String result = (String) msg.obj;
				Map<String, String> map = new HashMap<String, String>();
				// Splitting on both '&' and '=' gives alternating keys and values, e.g. the string
				// above yields [msg_code, 100, pay_status, 102, pay_price, 600]. An odd token
				// count throws on token[i + 1].
				String[] token = result.split("&|=");
				for (int i = 0; i < token.length; i += 2) {
					map.put(token[i], token[i + 1]);
				}
				// msg_code must be present and numeric; a missing key makes parseInt throw
				// NumberFormatException.
				int msgCode = Integer.parseInt(map.get(STRING_MSG_CODE));
				if (msgCode == 100) {
					if (map.get(STRING_PAY_STATUS) != null) {
						int status = Integer.parseInt(map
								.get(STRING_PAY_STATUS));
						int price = Integer.parseInt(map.get(STRING_PAY_PRICE));
						int errorCode = 0;
						if (map.get(STRING_ERROR_CODE) != null) {
							errorCode = Integer.parseInt(map
									.get(STRING_ERROR_CODE));
						}
						// Status 102 with a positive price reports success. Status 101 reports
						// failure. Any other status sends no callback.
						if (status == 102 && price > 0) // 此处判断不得少于等于0不然点数修改会出错
						{
							// Integer division drops the remainder, e.g. 650 logs "6".
							Log.e("payPrice ==>",((price/100)+""));
							ArrayList<String> cbResults = new ArrayList<String>();
							cbResults.add(mIndex);
							cbResults.add(upprice);
							cbResults.add("");
							cbResults.add("");
							// Code 1 marks success; the list is [index, upper price, "", ""].
							mCb.InnerResult(1,
									cbResults);
							Log.e(TAG, "计费成功！");
						} else if (status == 101) {
							ArrayList<String> cbResults = new ArrayList<String>();
							cbResults.add(mIndex);
							cbResults.add("");
							cbResults.add("");
							cbResults.add("");
							mCb.InnerResult(2,
									cbResults);
							Log.e(TAG, "计费失败！");
						}
						
					} else if (map.get(STRING_CHARGE_STATUS) != null) { // 此处为渠道计费结果
						// Channel charge results are parsed but trigger no callback.
						int status = Integer
								.parseInt(map.get(STRING_CHARGE_STATUS));
						int price = Integer.parseInt(map.get(STRING_PAY_PRICE));
					}
				} else {
					// A msg_code other than 100 needs a numeric error_code key, otherwise parseInt
					// throws before the failure callback.
					int errorCode = Integer.parseInt(map.get(STRING_ERROR_CODE));
					// 所有错误码都作为购买失败处理
					ArrayList<String> cbResults = new ArrayList<String>();
					cbResults.add(mIndex);
					cbResults.add("");
					cbResults.add("");
					cbResults.add("");
					mCb.InnerResult(2,
							cbResults);
					Log.e(TAG, "计费失败！");
				}
			}
		}
	}
}
