/*
 * Drives purchases through the Purchase singleton, with IAPListener receiving order results and
 * forwarding them to the PaymentInnerCb. initPay builds the IAPHandler and IAPListener, passes its
 * second and third arguments to setAppInfo and initializes Purchase. Pay then hands the charge
 * index and price to the listener and orders tailData[0] on the UI thread. doDestroy drops these
 * references, so Pay after doDestroy needs a new initPay.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.Payments.MM.IAPHandler;
import com.telrelix.PaymentSdkV2.Payments.MM.IAPListener;

import mm.purchasesdk.Purchase;

public class PaymentMM extends PaymentPayImp {
	private Context mContext;
	private PaymentInnerCb mCb;
	private ProgressDialog dialog;
	private Purchase purchase;
	private IAPHandler iapHandler;
	private IAPListener iapListener;

	@Override
	public boolean initPay(Context pContext, String appId, String appKey, PaymentInnerCb pPaymentCb) {

		boolean ret = true;

		try {

			// A null context or callback skips setup and only logs. ret stays true in that case;
			// it becomes false only when setup throws.
			if (pContext != null && pPaymentCb != null) {
				mContext = pContext;
				mCb = pPaymentCb;
				/* MM初始化信息 */
				iapHandler = new IAPHandler(mContext);
				iapListener = new IAPListener(mContext, iapHandler,mCb);
				purchase = Purchase.getInstance();
				purchase.setAppInfo(appId, appKey);
				purchase.init(mContext, iapListener);
				Log.e("PaymentMM", "初始化成功");

			}
			else
			{
				Log.e("MM","mContext或mCb为空！无法计费");
			}

		} catch (Throwable e) {
			e.printStackTrace();
			ret = false;
		}

		return ret;
	}
	@Override
	public void Pay(final String chargePt, final String payInfo, final String chargeIndex, final String... tailData) {

            // tailData is not checked. It needs at least two entries, otherwise the exception is
            // caught and printed inside run and no order is placed.
            if (payInfo!=null&&chargeIndex!=null) {
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // This runs before order so the listener already has this call's index
                            // and tailData[1] when the order starts.
                            iapListener.setChargeIndex(chargeIndex, tailData[1]);
                            purchase.order(mContext, tailData[0], iapListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

            } else {
                Log.e("MM", "price或chargeIndex为空，无法计费");
            }

	}
	@Override
	public void Final() {

	}
	@Override
	public void doDestroy() {
		Log.e("PaymentMM", "onDestroy ==>");
		mCb = null;
		purchase = null;
		iapHandler = null;
		iapListener = null;
		System.gc();
	}
	@Override
	public void doStart() {
		Log.e("PaymentMM", "onResume ==>");
	}
	@Override
	public void doStop() {
		Log.e("PaymentMM", "onPause ==>");
	}
}
