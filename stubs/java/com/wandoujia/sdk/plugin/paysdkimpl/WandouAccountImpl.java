// Stand-in for the Wandoujia payment SDK: not its code; only the members this project calls.
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.content.Context;

import com.wandoujia.sdk.plugin.paydef.LoginCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouAccount;

public class WandouAccountImpl implements WandouAccount {
	/** Answers at once: signed in. */
	@Override
	public void doLogin(Context context, LoginCallBack callBack) {
		callBack.onSuccess(new User(1L, "standin", "standin-token"), 0);
	}
}
