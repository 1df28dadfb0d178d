/*
 * Declares the contract each payment channel adapter fulfils: PaymentJoy picks a subclass in
 * createPay, hands it a PaymentInnerCb through initPay, then calls Pay with a charge index and
 * tail fields [desc, price] and forwards lifecycle calls.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

/**
 * One channel: PaymentJoy creates it by the configured type, calls initPay once, then Pay for each
 * charge, and forwards the activity's lifecycle.
 */
public abstract class PaymentPayImp {

	public abstract boolean initPay(Context context, String appid, String appkey, PaymentInnerCb cb);

	public abstract void Pay(String chargePt, String payInfo, String chargeIndex, String... tailData);

	public abstract void doStart();

	public abstract void doStop();

	public abstract void doDestroy();

	public abstract void Final();
}
