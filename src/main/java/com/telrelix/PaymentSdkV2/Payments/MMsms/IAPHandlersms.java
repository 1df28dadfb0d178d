/*
 * Runs on the main looper of the given context, so messages that IAPListenersms sends from any
 * thread are handled on the UI thread; INIT_FINISH is only logged, and every other what is
 * ignored.
 */
package com.telrelix.PaymentSdkV2.Payments.MMsms;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Receives the MM SMS SDK's messages from IAPListenersms on the main thread. 10000 means init
 * ended.
 */
public class IAPHandlersms extends Handler {
	static final int INIT_FINISH = 10000;

	public IAPHandlersms(Context context) {
		super(context.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == INIT_FINISH) {
			Log.e("IAPHandlersms", "初始化完成");
		}
	}
}
