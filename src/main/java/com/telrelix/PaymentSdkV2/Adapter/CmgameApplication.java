/*
 * Loads the native library megjb as soon as the application process starts.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Application;
import android.util.Log;

public class CmgameApplication extends Application{

	@Override
	public void onCreate() {
		Log.d("application", "1111");
		System.loadLibrary("megjb");			
	}
}
