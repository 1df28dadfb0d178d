// Stand-in for the Wandoujia payment SDK: not its code; only the members this project calls.
package com.wandoujia.sdk.plugin.paysdkimpl;

import android.content.Context;

public class PayConfig {
	private static Context context;
	private static String appKey;
	private static String secretKey;

	private PayConfig() {
	}

	public static void init(Context context, String appKey, String secretKey) {
		PayConfig.context = context;
		PayConfig.appKey = appKey;
		PayConfig.secretKey = secretKey;
	}
}
