// Stand-in for the Xinyinhe Ngsteam payment SDK: not its code; only the members this project calls.
package com.xinyinhe.ngsteam.item;

import android.content.Context;

public class NgsteamAppInfo {
	private int appId;
	private Context ctx;

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setCtx(Context ctx) {
		this.ctx = ctx;
	}
}
