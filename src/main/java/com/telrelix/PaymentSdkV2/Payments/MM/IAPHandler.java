/*
 * Runs on the main looper of the given context, so messages sent from any thread are handled on
 * the UI thread; INIT_FINISH is only logged, and every other what is ignored.
 */
package com.telrelix.PaymentSdkV2.Payments.MM;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Receives the MM SDK's messages from IAPListener on the main thread. 10000 means init ended.
 */
public class IAPHandler extends Handler {
	static final int INIT_FINISH = 10000;

	public IAPHandler(Context context) {
		super(context.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == INIT_FINISH) {
			Log.e("IAPHandler", "初始化完成");
		}
	}
}
