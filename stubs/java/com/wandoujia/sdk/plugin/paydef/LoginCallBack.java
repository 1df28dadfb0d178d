// Stand-in for the Wandoujia payment SDK: not its code; only the members this project calls.
package com.wandoujia.sdk.plugin.paydef;

public interface LoginCallBack {
	void onError(int code, String msg);

	void onSuccess(User user, int code);
}
