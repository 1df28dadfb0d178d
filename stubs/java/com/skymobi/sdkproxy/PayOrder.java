// Stand-in for the Skymobi (Mopo) SDK proxy: not its code; only the members this project calls.
package com.skymobi.sdkproxy;

public class PayOrder {
	private final String codeName;
	private final int amount;
	private final String orderId;
	private final String desc;
	private final String notifyUrl;

	public PayOrder(String codeName, int amount, String orderId, String desc, String notifyUrl) {
		this.codeName = codeName;
		this.amount = amount;
		this.orderId = orderId;
		this.desc = desc;
		this.notifyUrl = notifyUrl;
	}
}
