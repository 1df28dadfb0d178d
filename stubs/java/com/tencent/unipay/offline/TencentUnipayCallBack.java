// Stand-in for the Tencent offline unipay SDK: not its code; only the members this project calls.
package com.tencent.unipay.offline;

public interface TencentUnipayCallBack {
	void OnResult(int resultCode, String resultMsg);
}
