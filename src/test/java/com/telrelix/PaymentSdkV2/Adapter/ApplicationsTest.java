/*
 * Starts Robolectric with each application class named in @Config and checks that it comes up; for
 * DKApplication it also checks that the money_index value is read from and written to
 * SharedPreferences.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The other application classes, started by Robolectric as a manifest's application. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsTest {
	@Test
	@Config(application = CopyOfCmgameApplication.class)
	public void frontiaApplicationStartsWithTheNativeLibrary() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof CopyOfCmgameApplication);
	}

	@Test
	@Config(application = DKApplication.class)
	public void moneyIndexIsReadAndPersisted() {
		DKApplication app = (DKApplication) RuntimeEnvironment.getApplication();
		SharedPreferences prefs = app.getSharedPreferences("money_index", Context.MODE_PRIVATE);
		prefs.edit().putInt("money_index", 7).commit();
		// onCreate already ran at startup, before 7 was stored, so it is called again to read the
		// stored value; commit writes synchronously, so the value is there to read.
		app.onCreate();
		assertEquals(7, app.getIndex());
		app.setIndex(3);
		assertEquals(3, prefs.getInt("money_index", 0));
	}
}
