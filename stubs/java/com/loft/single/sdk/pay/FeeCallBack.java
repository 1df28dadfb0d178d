// Stand-in for the UUCUN (Loft) payment SDK: not its code; only the members this project calls.
package com.loft.single.sdk.pay;

public interface FeeCallBack {
	void onStart();

	void onResult(int code, String msg);

	void onError(int errorCode, String msg);

	void onSuccess();
}
