// Stand-in for the Skymobi (Mopo) SDK proxy: not its code; only the members this project calls.
package com.skymobi.sdkproxy;

public interface OnPayListener {
	void onPayFailure(int code, String msg);

	void onPaySuccess(PayOrder order);
}
