/*
 * Charges through the 91 commplatform SDK and reports results to a PaymentInnerCb. initPay must
 * run first: it stores the ids and callback, initializes the SDK with them, shows the floating
 * toolbar and starts a login. Pay then checks the login status and either starts an operator
 * payment or starts another login. Every report to the callback is a four-entry list whose first
 * entry is the charge index. The shared chargeIndex field lets the omissive-order listener report
 * the index of the latest Pay.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.NdOmissiveOrderCallbackListener;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdLoginStatus;
import com.nd.commplatform.gc.widget.NdToolBar;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Payment91 extends PaymentPayImp {


	private Context mContext = null;

	private PaymentInnerCb mCb = null;

	private String mChannelId = "";
	private String mCpId = "";
	private String TAG = "Payment91";
	private ArrayList<String> cbParam = null;
	private NdToolBar toolBar;
	private String chargeIndex = "";
	
	
	@Override
	public void Final() {

	}

	@Override
	public void doDestroy() {
		mCb = null;

	}

	@Override
	public void doStart() {

	}

	@Override
	public void doStop() {

	}

	@Override
	public boolean initPay(Context context, String cpId, String channelId,
			PaymentInnerCb cb) {
		// The fields are set before initSDK because it reads mContext, mCpId and mChannelId.
		mContext = context;
		mChannelId = channelId;
		mCpId = cpId;
		mCb = cb;
		
		initSDK();		
		// 创建移动窗口
		toolBar = NdToolBar.create(mContext, 6);
		// The toolbar is created with mContext and shown before the login starts.
		toolBar.show();
		// 登陆
		NdCommplatform.getInstance().ndLogin(mContext,
				new NdMiscCallbackListener.OnLoginProcessListener() {

					@Override
					public void finishLoginProcess(int code) {
					}
				});

		return true;
	}

	private void initSDK() {
		OnInitCompleteListener listener = new OnInitCompleteListener() {
			@Override
			protected void onComplete(int code) {
			}
		};
		
		NdAppInfo appInfo = new NdAppInfo();
		appInfo.setCtx(mContext);// 当前游戏Activity的context
		// mCpId must be a decimal integer string, or parseInt throws NumberFormatException.
		appInfo.setAppId(Integer.parseInt(mCpId));// 91平台上注册的appId
		appInfo.setAppKey(mChannelId);// 91平台上注册的appKey
		appInfo.setNdVersionCheckStatus(1);
		
		// mContext is cast to Activity, so initPay must be given an Activity.
		NdCommplatform.getInstance().ndInit((Activity) mContext,
				appInfo, listener);
		
		NdCommplatform.getInstance().setOmissiveOrderCallbackListener(
				new NdOmissiveOrderCallbackListener(mContext) {
					public void deliveryGoods(final Context context,
							final List<NdBuyInfo> buyList) {
						StringBuilder strBuilder = new StringBuilder();
						// A non-empty list triggers a single success report, whatever its size,
						// using chargeIndex from the most recent Pay.
						if (buyList == null || buyList.size() <= 0) {
							strBuilder.append("没有成功订单");
						} else {
							ArrayList<String> mcbParam = new ArrayList<String>();
							mcbParam.add(chargeIndex);
							mcbParam.add("");
							mcbParam.add("");
							mcbParam.add("");
							mCb.InnerResult(1, mcbParam);					
						}
					}
				});

	}
	
	
	private void doLogin() {
	}

	// 计费方法
	@Override
	public void Pay(String gamename, String inparams, final String chargeindex,
			final String... reserves) {

		// Stored so the omissive-order listener, which gets no index of its own, can report the
		// current one.
		this.chargeIndex = chargeindex;
		
		// inparams is expected as name,price; for example, "Gold,2.0" gives the product name Gold
		// and a price of 2.0 yuan.
		String[] newparams = inparams.split(",");

		
		NdLoginStatus status = NdCommplatform.getInstance()
				.ndGetLoginStatus();
		if(status == NdLoginStatus.AccountLogin){
			NdBuyInfo rechargeBuyInfo = new NdBuyInfo();
			rechargeBuyInfo.setSerial(UUID.randomUUID().toString());// 订单号
			// The product id is the charge index with five zeros in front; for example, index 3
			// gives 000003.
			rechargeBuyInfo.setProductId("00000" + chargeindex); // 计费点号
			rechargeBuyInfo.setProductName(newparams[0]);// 商品名称
			rechargeBuyInfo.setProductPrice(Double.parseDouble(newparams[1])); // 单位为元
			rechargeBuyInfo.setProductOrginalPrice(Double
					.parseDouble(newparams[1])); // 单位为元
			
			rechargeBuyInfo.setCount(1);

			NdCommplatform.getInstance().ndOperatorsPay(rechargeBuyInfo, mContext,
					new NdMiscCallbackListener.OnPayProcessListener() {
						@Override
						public void finishPayProcess(int code) {
							// Code 0 reports result 1 with reserves[1], so reserves needs at least
							// two entries. -18003, -18004 and every other code report result 2
							// with empty fields.
							if (code == 0) {// 支付成功
								ArrayList<String> mcbParam = new ArrayList<String>();
								mcbParam.add(chargeindex);
								mcbParam.add(reserves[1]);
								mcbParam.add("");
								mcbParam.add("");
								mCb.InnerResult(1, mcbParam);
							} else if (code == -18003) {// 支付失败
								ArrayList<String> mcbParam = new ArrayList<String>();
								mcbParam.add(chargeindex);
								mcbParam.add("");
								mcbParam.add("");
								mcbParam.add("");
								mCb.InnerResult(2, mcbParam);
								Log.e(TAG,"AAA"+code+"购买失败AAA");
							} else if (code == -18004 ) {// 支付失败
								ArrayList<String> mcbParam = new ArrayList<String>();
								mcbParam.add(chargeindex);
								mcbParam.add("");
								mcbParam.add("");
								mcbParam.add("");
								mCb.InnerResult(2, mcbParam);
								Log.e(TAG,"AAA"+code+"取消");
							} 
							else {// 支付失败
								ArrayList<String> mcbParam = new ArrayList<String>();
								mcbParam.add(chargeindex);
								mcbParam.add("");
								mcbParam.add("");
								mcbParam.add("");
								mCb.InnerResult(2, mcbParam);
								Log.e(TAG,"AAA"+code+"购买失败BBB");
							}
						}
					});
			
		}else{
			// This branch starts a login instead of a payment. Codes 0 and -12 both report result
			// 2, and any other login code reports nothing.
			NdCommplatform.getInstance().ndLogin(mContext,
					new NdMiscCallbackListener.OnLoginProcessListener() {
						public void finishLoginProcess(int code) {
							if(code == 0){
								ArrayList<String> mcbParam = new ArrayList<String>();
								mcbParam.add(chargeindex);
								mcbParam.add("");
								mcbParam.add("");
								mcbParam.add("");
								mCb.InnerResult(2, mcbParam);
								Log.e(TAG,"AAA"+code+"取消");
							}
							else if (code == -12){
								ArrayList<String> mcbParam = new ArrayList<String>();
								mcbParam.add(chargeindex);
								mcbParam.add("");
								mcbParam.add("");
								mcbParam.add("");
								mCb.InnerResult(2, mcbParam);
								Log.e(TAG,"AAA"+code+"取消");
							}
						}
					});
		}
	}
}
