// Stand-in for the Tapjoy SDK: not its code; only the members this project calls.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class TapjoyConnect {
	/** The point total that getTapPoints reports; only a test sets it. */
	public static int points = 0;

	static final String CURRENCY_NAME = "points";

	private static final TapjoyConnect instance = new TapjoyConnect();

	private TapjoyEarnedPointsNotifier earnedPointsNotifier;

	private TapjoyConnect() {
	}

	/** Answers at once: connected. */
	public static void requestTapjoyConnect(Context context, String appId, String secretKey, Hashtable<?, ?> flags,
			TapjoyConnectNotifier notifier) {
		// Calls connectSuccess at once on the calling thread and ignores appId, secretKey and
		// flags, whereas Tapjoy's SDK contacts its servers and reports back later.
		notifier.connectSuccess();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	/** Shows nothing; answers at once. */
	public void showOffers(TapjoyOffersNotifier notifier) {
		notifier.getOffersResponse();
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	/** Reports the point total; fires the kept earned-points notifier only when points > 0. */
	public void getTapPoints(TapjoyNotifier notifier) {
		int total = points;
		notifier.getUpdatePoints(CURRENCY_NAME, total);
		if (total > 0 && earnedPointsNotifier != null) {
			earnedPointsNotifier.earnedTapPoints(total);
		}
	}
}
