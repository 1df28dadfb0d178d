/*
 * Drives EntryActivity under Robolectric through its buttons and lifecycle, and checks toasts,
 * started intents, the exit dialog and the behaviour after destroy. Charge results appear as
 * toasts from a thread that EntryActivity owns, so the tests wait through toast instead of idling
 * the main looper. GameInterface.paid chooses success or failure and is cleared after each test.
 */
package com;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import cn.cmgame.billing.api.GameInterface;

import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.telrelix.PaymentSdkV2.PaymentParam;

import java.time.Duration;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The demo screen launched as the host launches it, with the shipped CMG configuration. */
@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {
	/**
	 * setup takes the activity through create, start and resume before any test body runs.
	 */
	private final ActivityController<EntryActivity> controller = Robolectric.buildActivity(EntryActivity.class).setup();
	private final EntryActivity activity = controller.get();

	@After
	public void tearDown() {
		GameInterface.paid = false;
	}

	/** Waits for the toast that EntryActivity shows from its own Looper thread. */
	static String toast(int count) throws InterruptedException {
		// Polls up to 200 times at 10 ms, about two seconds, then asserts the exact count, so an
		// extra toast also fails the test.
		for (int i = 0; i < 200 && ShadowToast.shownToastCount() < count; i++) {
			Thread.sleep(10);
		}
		assertEquals(count, ShadowToast.shownToastCount());
		return ShadowToast.getTextOfLatestToast();
	}

	private void click(int id) {
		((Button) activity.findViewById(id)).performClick();
	}

	@Test
	public void startShowsNineButtonsAndChargeFailsWhileUnpaid() throws Exception {
		int[] ids = { R.id.btnPay1, R.id.btnPay2, R.id.btnPay3, R.id.btnPay4, R.id.btnPay5, R.id.btnPay6, R.id.btnPay7, R.id.btnPay8, R.id.btnPayX };
		for (int id : ids) {
			assertTrue(activity.findViewById(id) instanceof Button);
		}
		// The snapshot is taken before the click, so only threads that the click started are
		// examined.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		click(R.id.btnPay2);
		assertEquals("计费失败 2", toast(1));
		// The toast's thread ends once its looper quits after the toast.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
		int ended = 0;
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Picks threads that are new since the snapshot and whose class is nested in
			// EntryActivity; join waits up to two seconds for each to end.
			if (!before.contains(t) && t.getClass().getName().startsWith("com.EntryActivity$")) {
				t.join(2000);
				assertFalse(t.isAlive());
				ended++;
			}
		}
		// The click must have started exactly one such thread.
		assertEquals(1, ended);
	}

	@Test
	public void paidChargeShowsThePriceOfItsIndex() throws Exception {
		GameInterface.paid = true;
		click(R.id.btnPay3);
		// The two buttons give different prices, so the shown price follows the charge index and
		// is not fixed.
		assertEquals("计费成功！！！ 浪费4块钱", toast(1));
		click(R.id.btnPay7);
		assertEquals("计费成功！！！ 浪费20块钱", toast(2));
	}

	@Test
	public void activatedCodeWithFalseFlagPaysWithoutBilling() throws Exception {
		GameInterface.activated = true;
		try {
			click(R.id.btnPay7);
			assertEquals("计费成功！！！ 浪费20块钱", toast(1));
		} finally {
			// activated is cleared here because tearDown clears only paid.
			GameInterface.activated = false;
		}
	}

	@Test
	public void moreGamesOpensThePage() {
		click(R.id.btnPay8);
		// The started intent is read back from the shadow activity.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/moregames", intent.getDataString());
	}

	@Test
	public void exitAsksAndOnlyConfirmFinishes() {
		click(R.id.btnPayX);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the click's posted work before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		click(R.id.btnPayX);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void destroyReachesTheAdapter() throws Exception {
		controller.pause().stop().destroy();
		// PaymentCMG.doDestroy dropped its callback: a later charge reaches no one.
		PaymentJoy.getInstance(activity).startCharge(new PaymentParam(1));
		// The pause gives a toast thread time to show a toast if one were coming, before the count
		// is checked.
		Thread.sleep(200);
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
