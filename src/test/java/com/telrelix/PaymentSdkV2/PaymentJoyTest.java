/*
 * Checks that PaymentJoy.createPay turns a payment type into the matching adapter instance, and
 * gives null both for a type without an adapter (LETANG) and for 0.
 */
package com.telrelix.PaymentSdkV2;

import static org.junit.Assert.*;

import com.telrelix.PaymentSdkV2.Adapter.PaymentCMG;
import com.telrelix.PaymentSdkV2.Adapter.PaymentGuanSu;
import com.telrelix.PaymentSdkV2.Logic.PaymentConst;

import org.junit.Test;

/** The type-to-adapter rule that PaymentJoy adds. */
public class PaymentJoyTest {
	@Test
	public void typeWithoutAdapterGivesNone() {
		assertNull(PaymentJoy.createPay(PaymentConst.PAYMENT_TYPE_LETANG));
		assertNull(PaymentJoy.createPay(0));
		assertTrue(PaymentJoy.createPay(PaymentConst.PAYMENT_TYPE_CMG) instanceof PaymentCMG);
		assertTrue(PaymentJoy.createPay(PaymentConst.PAYMENT_GUANSU) instanceof PaymentGuanSu);
	}
}
