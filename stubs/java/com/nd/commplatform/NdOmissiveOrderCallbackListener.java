// Stand-in for the 91 (NetDragon) platform SDK: not its code; only the members this project calls.
package com.nd.commplatform;

import android.content.Context;

import com.nd.commplatform.entry.NdBuyInfo;

import java.util.List;

public abstract class NdOmissiveOrderCallbackListener {
	protected final Context context;

	public NdOmissiveOrderCallbackListener(Context context) {
		this.context = context;
	}

	public abstract void deliveryGoods(Context context, List<NdBuyInfo> buyList);
}
