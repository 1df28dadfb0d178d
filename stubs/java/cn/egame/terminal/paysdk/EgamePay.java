/*
 * Stand-in for the China Telecom egame pay SDK (cn.egame.terminal.paysdk), not its code: only
 * the members this project calls. pay answers at once, on the caller's thread.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

public class EgamePay {
	/** Tests only: true makes pay answer paid. */
	public static boolean paid = false;

	/** Tests only: when not null, pay keeps each listener here and answers later, as the user would. */
	public static java.util.List<EgamePayListener> held = null;

	/** Answers paySuccess(alias) when paid, else payFailed(alias, -1). */
	public static void pay(Activity activity, String alias, EgamePayListener listener) {
		if (held != null) {
			held.add(listener);
		} else if (paid) {
			listener.paySuccess(alias);
		} else {
			listener.payFailed(alias, -1);
		}
	}
}
