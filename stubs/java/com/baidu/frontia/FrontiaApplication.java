// Stand-in for the Baidu Frontia SDK: not its code; only the members this project calls.
package com.baidu.frontia;

import android.app.Application;
import android.content.Context;

public class FrontiaApplication extends Application {
	private static Context appContext;

	/** Keeps the application context. */
	public static void initFrontiaApplication(Context context) {
		Context app = context.getApplicationContext();
		appContext = app != null ? app : context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initFrontiaApplication(this);
	}
}
