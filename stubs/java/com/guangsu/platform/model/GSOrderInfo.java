// Stand-in for the Guangsu platform SDK: not its code; only the members this project calls.
package com.guangsu.platform.model;

public class GSOrderInfo {
	private String money;
	private String facOrderno;
	private String custom1;
	private String custom2;
	private String custom3;

	public void setMoney(String money) {
		this.money = money;
	}

	public void setFacOrderno(String facOrderno) {
		this.facOrderno = facOrderno;
	}

	public void setCustom_1(String custom) {
		this.custom1 = custom;
	}

	public void setCustom_2(String custom) {
		this.custom2 = custom;
	}

	public void setCustom_3(String custom) {
		this.custom3 = custom;
	}
}
