/*
 * Stand-in for the China Telecom egame pay SDK (cn.egame.terminal.paysdk), not its code: only
 * the members this project calls. pay answers at once, on the caller's thread.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

public class EgamePay {
	/** Tests only: true makes pay answer paid. */
	public static boolean paid = false;

	/** Answers paySuccess(alias) when paid, else payFailed(alias, -1). */
	public static void pay(Activity activity, String alias, EgamePayListener listener) {
		if (paid) {
			listener.paySuccess(alias);
		} else {
			listener.payFailed(alias, -1);
		}
	}
}
