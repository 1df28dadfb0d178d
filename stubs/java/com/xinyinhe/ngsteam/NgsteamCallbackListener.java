// Stand-in for the Xinyinhe Ngsteam payment SDK: not its code; only the members this project calls.
package com.xinyinhe.ngsteam;

public interface NgsteamCallbackListener<T> {
	void callback(int code, T data);
}
