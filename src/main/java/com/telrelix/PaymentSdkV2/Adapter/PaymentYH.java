/*
 * Adapts NgsteamPlatform to PaymentPayImp. initPay builds an NgsteamAppInfo from the integer cpId
 * and the context and calls ngsteamInit. Pay builds an NgsteamOrderInfo from payinfo and calls
 * ngsteamUniPay. When reserve[1] holds text, that text is first shown in a confirm dialog, and the
 * order is built only after the user accepts. Every outcome reports the index with three empty
 * strings: 1 for callback code 0, and 2 for any other code or for cancel.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.xinyinhe.ngsteam.NgsteamCallbackListener;
import com.xinyinhe.ngsteam.NgsteamPlatform;
import com.xinyinhe.ngsteam.item.NgsteamAppInfo;
import com.xinyinhe.ngsteam.item.NgsteamOrderInfo;

import java.util.ArrayList;

public class PaymentYH extends PaymentPayImp {
	private Context mContext = null;
	private String mChannelId = null;
	private String mCpId = null;
	private AlertDialog alertDialog;
	private PaymentInnerCb mCb = null;
	private String TAG = "PaymentYH";
	/**
	 * Replaced with a new list in every callback, so this class does not reuse a list after
	 * passing it to InnerResult.
	 */
	private ArrayList<String> cbParam = null;
	public String[] payinfo;
	private String smsCode;
	private String smsprice;
	private String smsNumber;
	/**
	 * Overwritten by each Pay. The callbacks report their captured index, not this field.
	 */
	private NgsteamOrderInfo orderInfo;
	private NgsteamCallbackListener<NgsteamOrderInfo> mPayListener;

	@Override
	public boolean initPay(Context context, String cpId, String channelId,
			PaymentInnerCb cb) {
		this.mContext = context;
		this.mChannelId = channelId;
		this.mCpId = cpId;
		this.mCb = cb;
		NgsteamAppInfo appInfo = new NgsteamAppInfo(); // 第一步：新建appInfo变量
		// cpId must be an integer string, or NumberFormatException reaches the caller before
		// ngsteamInit.
		appInfo.setAppId(Integer.parseInt(cpId)); // 第二步：初始化我们的AppId
		appInfo.setCtx(context); // 第三步 设置Activity上下文
		NgsteamPlatform.getInstance().ngsteamInit(appInfo);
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
		

	}

	@Override
	public void Pay(String paycode, final String payinfo, final String index,
			final String... reserve) {
		String[] payInfo;
		// A null or empty reserve[1] pays at once and returns. reserve must have at least two
		// entries.
		if (reserve[1] == null || reserve[1].equals("")) {
			// payinfo needs at least four comma fields. A shorter string throws here, before any
			// result is reported.
			payInfo = payinfo.split(",");

			orderInfo = new NgsteamOrderInfo(); // 创建订单数据
			orderInfo.setName(payInfo[0]); // 设置 商品的名称
			orderInfo.setOrderno(payInfo[3]); // 设置 订单号
			orderInfo.setSmid(payInfo[2]); // 设置 计费点id
			orderInfo.setPrice(payInfo[1]); // 设置 商品的价格
			orderInfo.setExtraInfo("用户自定义数据！！！"); // 设置 订单的标记
			NgsteamPlatform.getInstance().ngsteamUniPay(mContext, orderInfo,
					new NgsteamCallbackListener<NgsteamOrderInfo>() {

						@Override
						public void callback(int code, NgsteamOrderInfo order) {
							Log.e("code ==>", code + "");
							// Only code 0 reports 1, and every other code reports 2.
							if (code == 0) {
								cbParam = new ArrayList<String>();
								cbParam.add(index);
								cbParam.add("");
								cbParam.add("");
								cbParam.add("");
								mCb.InnerResult(1, cbParam);
							} else {
								cbParam = new ArrayList<String>();
								cbParam.add(index);
								cbParam.add("");
								cbParam.add("");
								cbParam.add("");
								mCb.InnerResult(2, cbParam);

							}
						}
					});
			return;

		}
		// The dialog ignores back-press and outside touches, so the user must pick a button.
		// payinfo is split only when the positive button is pressed, so a malformed payinfo throws
		// inside that click handler.
		alertDialog = new AlertDialog.Builder(mContext)
				.setCancelable(false)
				.setTitle("提示")
				.setMessage(reserve[1])
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								String[] payInfo = payinfo.split(",");

								orderInfo = new NgsteamOrderInfo(); // 创建订单数据
								orderInfo.setName(payInfo[0]); // 设置 商品的名称
								orderInfo.setOrderno(payInfo[3]); // 设置 订单号
								orderInfo.setSmid(payInfo[2]); // 设置 计费点id
								orderInfo.setPrice(payInfo[1]); // 设置 商品的价格
								orderInfo.setExtraInfo("用户自定义数据！！！"); // 设置 订单的标记

								NgsteamPlatform
										.getInstance()
										.ngsteamUniPay(
												mContext,
												orderInfo,
												new NgsteamCallbackListener<NgsteamOrderInfo>() {

													@Override
													public void callback(
															int code,
															NgsteamOrderInfo order) {
														Log.e("code ==>",
																code + "");
														if (code == 0) {
															cbParam = new ArrayList<String>();
															cbParam.add(index);
															cbParam.add("");
															cbParam.add("");
															cbParam.add("");
															mCb.InnerResult(1,
																	cbParam);
														} else {
															cbParam = new ArrayList<String>();
															cbParam.add(index);
															cbParam.add("");
															cbParam.add("");
															cbParam.add("");
															mCb.InnerResult(2,
																	cbParam);

														}
													}
												});
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Cancel reports 2 with the index without calling the SDK.
								cbParam = new ArrayList<String>();
								cbParam.add(index);
								cbParam.add("");
								cbParam.add("");
								cbParam.add("");
								mCb.InnerResult(2, cbParam);

								Log.e(TAG, "payment failed !!!");
							}
						})
				.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();

	}

	@Override
	public void Final() {

	}
}
