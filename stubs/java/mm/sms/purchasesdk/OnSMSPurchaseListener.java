/*
 * Stand-in for the MM SMS purchase SDK (mm.sms.purchasesdk), not its code: only the members
 * this project calls.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap info);
}
