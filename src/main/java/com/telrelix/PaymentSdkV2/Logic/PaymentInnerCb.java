/*
 * Declares the one method through which adapters and channel activities pass a result code and
 * field list back to PaymentJoy.
 */
package com.telrelix.PaymentSdkV2.Logic;

import java.util.ArrayList;

/**
 * What every adapter and channel activity reports through: 1 success, 2 failure, 4 cancel. The
 * list is [charge index, price, ...].
 */
public interface PaymentInnerCb {
	void InnerResult(int result, ArrayList<String> cbParam);
}
