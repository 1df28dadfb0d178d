// Stand-in for the Wandoujia payment SDK: not its code; only the members this project calls.
package com.wandoujia.sdk.plugin.paydef;

public interface PayCallBack {
	void onError(User user, WandouOrder order);

	void onSuccess(User user, WandouOrder order);
}
