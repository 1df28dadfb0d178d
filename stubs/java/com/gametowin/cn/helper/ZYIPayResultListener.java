// Stand-in for the Gametowin (ZY) payment SDK: not its code; only the members this project calls.
package com.gametowin.cn.helper;

public interface ZYIPayResultListener {
	void onSuccess(String message);

	void onFailed(String message);

	void onCanceled(String message);
}
