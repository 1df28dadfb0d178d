// Stand-in for the Wandoujia payment SDK: not its code; only the members this project calls.
package com.wandoujia.sdk.plugin.paydef;

import android.content.Context;

public interface WandouPay {
	void pay(Context context, WandouOrder order, PayCallBack callBack);
}
