// Stand-in for the Xiaomi game center SDK: not its code; only the members this project calls.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
