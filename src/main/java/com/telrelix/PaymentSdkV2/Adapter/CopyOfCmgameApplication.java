/*
 * Runs the FrontiaApplication startup, then loads the native megjb library.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import com.baidu.frontia.FrontiaApplication;

public class CopyOfCmgameApplication extends FrontiaApplication{
	
	@Override
	public void onCreate() {
		super.onCreate();

		System.loadLibrary("megjb");			
	}
}
