// Stand-in for the 91 (NetDragon) platform SDK: not its code; only the members this project calls.
package com.nd.commplatform.gc.widget;

import android.content.Context;

public class NdToolBar {
	private NdToolBar() {
	}

	public static NdToolBar create(Context context, int place) {
		return new NdToolBar();
	}

	/** Shows nothing. */
	public void show() {
	}
}
