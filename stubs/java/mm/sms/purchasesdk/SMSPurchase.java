/*
 * Stand-in for the MM SMS purchase SDK (mm.sms.purchasesdk), not its code: only the members
 * this project calls. Every call answers at once, on the caller's thread.
 */
package mm.sms.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class SMSPurchase {
	/** Tests only: true makes smsOrder answer paid. */
	public static boolean paid = false;

	private static SMSPurchase instance;

	public static synchronized SMSPurchase getInstance() {
		if (instance == null) {
			instance = new SMSPurchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	/** Answers onInitFinish(100): init done. */
	public void smsInit(Context context, OnSMSPurchaseListener listener) {
		listener.onInitFinish(100);
	}

	/** Answers onBillingFinish(102, map) when paid, else onBillingFinish(401, map). */
	public void smsOrder(Context context, String paycode, OnSMSPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("paycode", paycode);
		listener.onBillingFinish(paid ? 102 : 401, result);
	}
}
