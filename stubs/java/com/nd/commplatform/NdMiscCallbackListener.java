// Stand-in for the 91 (NetDragon) platform SDK: not its code; only the members this project calls.
package com.nd.commplatform;

public final class NdMiscCallbackListener {
	private NdMiscCallbackListener() {
	}

	public interface OnLoginProcessListener {
		void finishLoginProcess(int code);
	}

	public interface OnPayProcessListener {
		void finishPayProcess(int code);
	}
}
