/*
 * Carries the charge index that startCharge turns into configuration key prefixes such as 3.price.
 */
package com.telrelix.PaymentSdkV2;

/**
 * The charge index that a charge asks for.
 */
public class PaymentParam {
	public int index;

	public PaymentParam(int index) {
		this.index = index;
	}
}
