/*
 * Drives the payment flow from static state that every caller shares. onCreate must run first: it
 * keeps the host activity, loads the asset configuration into mCfg, builds the adapter in mPay by
 * the configured type and initialises it with mInnerCb. startCharge then looks up an index's
 * fields in mCfg and passes them to mPay.Pay, and results return through mInnerCb to the host's
 * PaymentCb. The lifecycle methods and preExitGame reach mPay only when it was created.
 */
package com.telrelix.PaymentSdkV2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Adapter.*;
import com.telrelix.PaymentSdkV2.Logic.PaymentConst;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Properties;

/**
 * The SDK's entry: reads the channel configuration from the assets, creates and initialises the
 * adapter of the configured type, starts charges, hands results on to the PaymentCb and forwards
 * the activity's lifecycle.
 */
public class PaymentJoy {
	private static final String TAG = "PaymentJoy";
	/**
	 * The instance holds no state of its own because every field is static, so getInstance returns
	 * the same object whatever context it is given.
	 */
	private static PaymentJoy mInstance = new PaymentJoy();
	private static Activity mContext;
	private static PaymentCb mCb;
	private static PaymentPayImp mPay;
	private static Properties mCfg = new Properties();

	/**
	 * Turns the adapters' list result into the host's array form: a list ["3", "4", "", ""]
	 * reaches the host as the same four strings in a String[].
	 */
	private static final PaymentInnerCb mInnerCb = new PaymentInnerCb() {
		@Override
		public void InnerResult(int result, ArrayList<String> cbParam) {
			if (mCb != null) {
				// A null list becomes a null array, and when mCb is null the result is dropped
				// without error.
				mCb.PaymentResult(result, cbParam == null ? null : cbParam.toArray(new String[0]));
			}
		}
	};

	public static PaymentJoy getInstance(Context context) {
		return mInstance;
	}

	public static void onCreate(Activity activity) {
		mContext = activity;
		// Only a host that implements PaymentCb receives results; any other activity leaves mCb
		// null.
		mCb = activity instanceof PaymentCb ? (PaymentCb) activity : null;
		mCfg = readCfg(activity, PaymentConst.PAYMENT_CFG_FILE);
		// A missing type key reads as "0", and surrounding spaces are trimmed before parsing.
		int type = Integer.parseInt(mCfg.getProperty("type", "0").trim());
		// A type with no matching case leaves mPay null, and startCharge and the lifecycle calls
		// then do nothing.
		mPay = createPay(type);
		if (mPay == null) {
			Log.e(TAG, "不支持的计费类型：" + type);
		} else if (!mPay.initPay(activity, mCfg.getProperty("appid"), mCfg.getProperty("appkey"), mInnerCb)) {
			Log.e(TAG, "initPay 返回 false，类型：" + type);
		}
	}

	static PaymentPayImp createPay(int type) {
		switch (type) {
		case PaymentConst.PAYMENT_TYPE_TAPJOY: return new PaymentTapjoy();
		case PaymentConst.PAYMENT_TYPE_MM: return new PaymentMM();
		case PaymentConst.PAYMENT_TYPE_CMG: return new PaymentCMG();
		case PaymentConst.PAYMENT_TYPE_CT: return new PaymentCT();
		case PaymentConst.PAYMENT_TYPE_91: return new Payment91();
		case PaymentConst.PAYMENT_TYPE_MI: return new PaymentMI();
		case PaymentConst.PAYMENT_TYPE_UNICOM: return new PaymentUnicom();
		case PaymentConst.PAYMENT_TYPE_DX: return new PaymentDX();
		case PaymentConst.PAYMENT_TYPE_UUCUN: return new PaymentUUCUN();
		case PaymentConst.PAYMENT_MMSMS: return new PaymentsmsMM();
		case PaymentConst.PAYTEST: return new PaymentTEST();
		case PaymentConst.PAYMENT_YINHE: return new PaymentYH();
		case PaymentConst.PAYMENT_MOPO: return new PaymentMopo();
		case PaymentConst.PAYMENT_SK: return new PaymentSK();
		case PaymentConst.PAYMENT_SNAIL: return new PaymentSnail();
		case PaymentConst.PAYMENT_DDPAY: return new PaymentDDpay();
		case PaymentConst.PAYMENT_QQCM: return new PaymentQQCMpay();
		case PaymentConst.PAYMENT_XLY: return new PaymentXLYpay();
		case PaymentConst.PAYMENT_TYCT: return new PaymentTYCT();
		case PaymentConst.PAYMENT_LTLW: return new PaymentLTLW();
		case PaymentConst.PAYMENT_WDJ: return new PaymentWDJ();
		case PaymentConst.PAYMENT_GUANSU: return new PaymentGuanSu();
		default: return null;
		}
	}

	/** An asset that is missing or unreadable gives an empty configuration. */
	private static Properties readCfg(Context context, String name) {
		Properties cfg = new Properties();
		// Decoding as UTF-8 through a Reader keeps non-ASCII values intact, and try-with-resources
		// closes the stream even when load fails.
		try (Reader in = new InputStreamReader(context.getAssets().open(name), "UTF-8")) {
			cfg.load(in);
		} catch (Exception e) {
			Log.e(TAG, "读取配置文件失败：" + name);
		}
		return cfg;
	}

	public void startCharge(PaymentParam param) {
		if (mPay == null) {
			Log.e(TAG, "计费未初始化！");
			return;
		}
		// For index 3 the keys read are 3.point, 3.info, 3.desc and 3.price, and the index itself
		// goes on as the string "3"; a missing key reaches Pay as null.
		String n = String.valueOf(param.index);
		mPay.Pay(mCfg.getProperty(n + ".point"), mCfg.getProperty(n + ".info"), n,
				mCfg.getProperty(n + ".desc"), mCfg.getProperty(n + ".price"));
	}

	private String moreGameUrl() {
		// Rereads the more-games asset on every call instead of using mCfg; a missing file or url
		// key gives an empty string.
		return readCfg(mContext, PaymentConst.MOREGAME_CFG_FILE).getProperty("url", "").trim();
	}

	public boolean isHasMoreGame() {
		return !moreGameUrl().isEmpty();
	}

	public void preEntryMenu() {
		// Relies on mContext from onCreate and opens the trimmed url with an ACTION_VIEW intent.
		mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreGameUrl())));
	}

	public void preExitGame() {
		new AlertDialog.Builder(mContext)
				.setTitle("提示")
				.setMessage("确定退出游戏？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The adapter gets Final before the host finishes, and only when one was
						// created.
						if (mPay != null) {
							mPay.Final();
						}
						mContext.finish();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
	}

	/**
	 * Each lifecycle forwarder does nothing until onCreate has built an adapter.
	 */
	public static void onStart() {
		if (mPay != null) {
			mPay.doStart();
		}
	}

	public static void onStop() {
		if (mPay != null) {
			mPay.doStop();
		}
	}

	public static void onDestroy() {
		if (mPay != null) {
			mPay.doDestroy();
		}
	}
}
