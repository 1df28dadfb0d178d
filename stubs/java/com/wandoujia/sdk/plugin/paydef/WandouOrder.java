// Stand-in for the Wandoujia payment SDK: not its code; only the members this project calls.
package com.wandoujia.sdk.plugin.paydef;

public class WandouOrder {
	private final String subject;
	private final String desc;
	private final Long money;
	private String outTradeNo;

	public WandouOrder(String subject, String desc, Long money) {
		this.subject = subject;
		this.desc = desc;
		this.money = money;
	}

	public void setOut_trade_no(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
}
