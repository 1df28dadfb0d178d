// Stand-in for the 91 (NetDragon) platform SDK: not its code; only the members this project calls.
package com.nd.commplatform;

import android.app.Activity;
import android.content.Context;

import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdBuyInfo;
import com.nd.commplatform.entry.NdLoginStatus;

public class NdCommplatform {
	/** Only a test sets this; when true, ndOperatorsPay answers success (0). */
	public static boolean paid = false;

	static final int PAY_UNPAID = -18003;

	private static NdCommplatform instance;

	private NdOmissiveOrderCallbackListener omissiveOrderListener;
	private NdLoginStatus loginStatus = NdLoginStatus.NotLoggedIn;

	public static synchronized NdCommplatform getInstance() {
		if (instance == null) {
			instance = new NdCommplatform();
		}
		return instance;
	}

	/** Answers at once: init done (0). */
	public void ndInit(Activity activity, NdAppInfo appInfo, OnInitCompleteListener listener) {
		listener.onComplete(0);
	}

	public void setOmissiveOrderCallbackListener(NdOmissiveOrderCallbackListener listener) {
		omissiveOrderListener = listener;
	}

	/** Answers at once: signed in (0); from then on ndGetLoginStatus answers AccountLogin. */
	public void ndLogin(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		loginStatus = NdLoginStatus.AccountLogin;
		listener.finishLoginProcess(0);
	}

	public NdLoginStatus ndGetLoginStatus() {
		return loginStatus;
	}

	/** Answers at once on the calling thread: 0 when paid, else -18003. */
	public void ndOperatorsPay(NdBuyInfo buyInfo, Context context,
			NdMiscCallbackListener.OnPayProcessListener listener) {
		listener.finishPayProcess(paid ? 0 : PAY_UNPAID);
	}
}
