// Stand-in for the Tapjoy SDK: not its code; only the members this project calls.
package com.tapjoy;

public interface TapjoyOffersNotifier {
	void getOffersResponse();

	void getOffersResponseFailed(String error);
}
