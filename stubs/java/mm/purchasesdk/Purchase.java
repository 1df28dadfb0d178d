// Stand-in for the China Mobile MM purchase SDK: not its code; only the members this project calls.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
	/** Only a test sets this; when true, order answers success (102). */
	public static boolean paid = false;

	static final int INIT_DONE = 100;
	static final int BILLING_PAID = 102;
	static final int BILLING_UNPAID = 401;

	private static Purchase instance;

	private String appId;
	private String appKey;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	/** Answers at once: init done. */
	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_DONE);
	}

	/** Answers at once on the calling thread: 102 when paid, else 401. */
	public void order(Context context, String payCode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("paycode", payCode);
		listener.onBillingFinish(paid ? BILLING_PAID : BILLING_UNPAID, result);
	}
}
