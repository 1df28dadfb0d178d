// Stand-in for the Guangsu platform SDK: not its code; only the members this project calls.
package com.guangsu.platform.listener;

import com.guangsu.platform.model.GSOrderInfo;

public interface OnOrderListener {
	void orderCallback(int resultCode, GSOrderInfo order);
}
