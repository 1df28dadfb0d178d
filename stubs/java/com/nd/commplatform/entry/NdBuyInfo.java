// Stand-in for the 91 (NetDragon) platform SDK: not its code; only the members this project calls.
package com.nd.commplatform.entry;

/**
 * Holds the details of one purchase, filled in through setters; nothing in this stub ever reads
 * the stored values back.
 */
public class NdBuyInfo {
	private String serial;
	private String productId;
	private String productName;
	private double productPrice;
	private double productOrginalPrice;
	private int count;

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}

	public void setProductOrginalPrice(double productOrginalPrice) {
		this.productOrginalPrice = productOrginalPrice;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
