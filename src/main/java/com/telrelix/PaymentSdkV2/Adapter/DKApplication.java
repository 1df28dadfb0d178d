/*
 * Keeps one integer index in memory and in private SharedPreferences, restoring it at startup
 * after Frontia is initialized.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;

import com.baidu.frontia.FrontiaApplication;

public class DKApplication extends Application {

	public Handler mHandler;

	private String money_index = "money_index";

	private int[] money = { 1, 2, 3, 4, 6, 10, 20, 30, 50, 100, 300,
			500 };
	SharedPreferences shared;
	SharedPreferences.Editor editor;

	/**
	 * Stays 0 until onCreate reads the stored value, and the read also falls back to 0 when
	 * nothing is stored.
	 */
	private int index = 0;

	public int getIndex() {
		return index;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		FrontiaApplication.initFrontiaApplication(getApplicationContext());	
		shared = getSharedPreferences(money_index, MODE_PRIVATE);
		// The editor is created once here, so setIndex needs onCreate to have run first.
		editor = shared.edit();
		index = shared.getInt(money_index, index);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}


	/**
	 * The value is kept in memory and persisted under "money_index". commit writes synchronously.
	 */
	public void setIndex(int index) {
		this.index = index;
		this.editor.putInt(this.money_index, this.index);
		this.editor.commit();
	}

}
