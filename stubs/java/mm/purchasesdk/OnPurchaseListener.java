// Stand-in for the China Mobile MM purchase SDK: not its code; only the members this project calls.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap result);
}
