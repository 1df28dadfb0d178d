/*
 * A demo screen that starts charges through PaymentJoy and shows how each one ended. Button clicks
 * go to onClick, which asks the PaymentJoy instance for a charge with a fixed index, or for its
 * menu and exit flows. Results come back through PaymentResult, which logs them and shows a toast.
 * The activity passes its onCreate, onStart, onStop and onDestroy on to PaymentJoy's static hooks,
 * so PaymentJoy.onCreate runs before any button can be pressed.
 */
package com;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.PaymentCb;
import com.telrelix.PaymentSdkV2.PaymentJoy;
import com.telrelix.PaymentSdkV2.PaymentParam;

public class EntryActivity extends Activity implements PaymentCb, View.OnClickListener {

	/**
	 * Maps the result code to a toast: 1 is success, 2 is failure, 4 is a user cancel and anything
	 * else is unknown. Branches 1 and 2 read cbParam[1], so cbParam needs at least two entries
	 * there; the other branches read only cbParam[0].
	 */
	@Override
	public void PaymentResult(int result, String[] cbParam) {
		Log.e("EntryActivity", "result + " + result);

		if (result == 1) {
			// Each toast gets its own thread with a prepared Looper so it does not depend on the
			// calling thread. The looper quits 4 s later, once the toast has been shown and
			// hidden, which ends that thread.
			new Thread() {
				public void run() {
					Looper.prepare();
					Toast.makeText(EntryActivity.this, "计费成功！！！ 浪费" + cbParam[1] + "块钱", Toast.LENGTH_SHORT).show();
					// The method reference is bound here, on the new thread after prepare, so it
					// quits this thread's looper and not the caller's.
					new Handler().postDelayed(Looper.myLooper()::quitSafely, 4000);
					Looper.loop();
				}
			}.start();
			Log.i("EntryActivity", "计费成功！！！");
		} else if (result == 2) {
			Log.i("EntryActivity", "计费失败！！！ 错误" + cbParam[1]);
			new Thread() {
				public void run() {
					Looper.prepare();
					Toast.makeText(EntryActivity.this, "计费失败 " + cbParam[0], Toast.LENGTH_SHORT).show();
					new Handler().postDelayed(Looper.myLooper()::quitSafely, 4000);
					Looper.loop();
				}
			}.start();
		} else if (result == 4) {
			new Thread() {
				public void run() {
					Looper.prepare();
					Toast.makeText(EntryActivity.this, "用户取消" + cbParam[0], Toast.LENGTH_SHORT).show();
					new Handler().postDelayed(Looper.myLooper()::quitSafely, 4000);
					Looper.loop();
				}
			}.start();
			Log.i("EntryActivity", "用户取消");

		} else {
			new Thread() {
				public void run() {
					Looper.prepare();
					Toast.makeText(EntryActivity.this, "未知错误" + cbParam[0], Toast.LENGTH_SHORT).show();
					new Handler().postDelayed(Looper.myLooper()::quitSafely, 4000);
					Looper.loop();
				}
			}.start();
			Log.i("EntryActivity", "未知错误");
		}
	}

	@Override
	public void onClick(View v) {
		if (v instanceof Button) {
			int i = v.getId();
			// Buttons 1 to 7 each request a charge with the matching index; for example, btnPay3
			// builds PaymentParam(3).
			if (i == R.id.btnPay1) {
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(1));
			} else if (i == R.id.btnPay2) {
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(2));
			} else if (i == R.id.btnPay3) {
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(3));
			} else if (i == R.id.btnPay4) {
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(4));
			} else if (i == R.id.btnPay5) {
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(5));
			} else if (i == R.id.btnPay6) {
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(6));
			} else if (i == R.id.btnPay7) {
				PaymentJoy.getInstance(this).startCharge(new PaymentParam(7));
			} else if (i == R.id.btnPay8) {
				// The menu opens only when isHasMoreGame reports true; otherwise the click does
				// nothing.
				if (PaymentJoy.getInstance(this).isHasMoreGame()) {
					PaymentJoy.getInstance(this).preEntryMenu();
				}
			} else if (i == R.id.btnPayX) {
				PaymentJoy.getInstance(this).preExitGame();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_main);
		/*
		 * 初始化
		 */
		findViewById(R.id.btnPay1).setOnClickListener(this);
		findViewById(R.id.btnPay2).setOnClickListener(this);
		findViewById(R.id.btnPay3).setOnClickListener(this);
		findViewById(R.id.btnPay4).setOnClickListener(this);
		findViewById(R.id.btnPay5).setOnClickListener(this);
		findViewById(R.id.btnPay6).setOnClickListener(this);
		findViewById(R.id.btnPay7).setOnClickListener(this);
		findViewById(R.id.btnPay8).setOnClickListener(this);
		findViewById(R.id.btnPayX).setOnClickListener(this);

		// Called after the listeners are set, with this activity, which also implements PaymentCb.
		PaymentJoy.onCreate(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		PaymentJoy.onDestroy();
	}

	/**
	 * Each lifecycle hook calls super first, then the matching PaymentJoy hook.
	 */
	@Override
	public void onStart() {
		super.onStart();
		PaymentJoy.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		PaymentJoy.onStop();
	}

}
