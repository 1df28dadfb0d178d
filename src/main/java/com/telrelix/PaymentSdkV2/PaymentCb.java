/*
 * Declares the method a host activity implements to get payment results from PaymentJoy.
 */
package com.telrelix.PaymentSdkV2;

/**
 * The game's result callback: 1 success, 2 failure, 4 cancel; cbParam is [charge index, price, ...].
 */
public interface PaymentCb {
	void PaymentResult(int result, String[] cbParam);
}
