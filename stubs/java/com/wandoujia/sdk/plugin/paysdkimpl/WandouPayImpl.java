// Stand-in for the Wandoujia payment SDK: not its code; only the members this project calls.
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.content.Context;

import com.wandoujia.sdk.plugin.paydef.PayCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;
import com.wandoujia.sdk.plugin.paydef.WandouPay;

public class WandouPayImpl implements WandouPay {
	/** Only a test sets this; when true, pay answers onSuccess. */
	public static boolean paid = false;

	/** Answers at once on the calling thread: onSuccess when paid, else onError. */
	@Override
	public void pay(Context context, WandouOrder order, PayCallBack callBack) {
		User user = new User(1L, "standin", "standin-token");
		if (paid) {
			callBack.onSuccess(user, order);
		} else {
			callBack.onError(user, order);
		}
	}
}
