// Stand-in for the China Mobile game billing (CMG) SDK: not its code; only the members this project calls.
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {
	/** Only a test sets this; when true, doBilling answers success (1). */
	public static boolean paid = false;
	/** What getActivateFlag answers; only a test sets it. */
	public static boolean activated = false;
	/** What isMusicEnabled answers. */
	public static boolean musicEnabled = true;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object extra);
	}

	private GameInterface() {
	}

	public static void initializeApp(Activity activity, String first, String second, String third) {
	}

	public static boolean getActivateFlag(String billingIndex) {
		return activated;
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}

	/** Answers at once on the calling thread: 1 when paid, else 2. */
	public static void doBilling(Activity activity, boolean first, boolean second, String billingIndex,
			String extra, IPayCallback callback) {
		callback.onResult(paid ? 1 : 2, billingIndex, null);
	}
}
