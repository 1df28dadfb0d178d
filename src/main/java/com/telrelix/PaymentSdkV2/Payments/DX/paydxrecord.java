/*
 * Runs an SMS charge inside its own activity. A dialog shows smsdesc and smsprice; 确定 sends the
 * messages and counts their sent results through a receiver registered for them, and answer
 * reports once and finishes. The receiver lives from sendAll until onDestroy, and answered blocks
 * any sent result that arrives after a report.
 */
package com.telrelix.PaymentSdkV2.Payments.DX;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

import java.util.ArrayList;

/**
 * Asks the user to confirm, then sends smsCode to smsNumber smsnum times. Reports 1 with the price
 * once every send has come back RESULT_OK, 2 on the first other result or on 取消, then finishes.
 * Set the static mCb before starting the activity.
 */
public class paydxrecord extends Activity {
	/**
	 * The class-name prefix keeps the action specific to this activity's broadcasts.
	 */
	private static final String ACTION_SENT = paydxrecord.class.getName() + ".SMS_SENT";
	private String TAG = "paydxrecord";
	public static PaymentInnerCb mCb = null;
	private String chargeid;
	private String price;
	private int total;
	/**
	 * Counts sent reports with RESULT_OK; for smsnum "3" the third success makes okCount equal
	 * total and reports 1.
	 */
	private int okCount = 0;
	/**
	 * Set on the first report, so further sent results after a failure or a success cannot report
	 * again or finish twice.
	 */
	private boolean answered = false;
	private BroadcastReceiver sentReceiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent in = getIntent();
		chargeid = in.getStringExtra("chargeid");
		price = in.getStringExtra("price");
		final String smsCode = in.getStringExtra("smsCode");
		final String smsnum = in.getStringExtra("smsnum");
		final String smsNumber = in.getStringExtra("smsNumber");

		// The dialog is not cancelable, so back or an outside tap cannot close it and the user
		// must choose one of the two buttons.
		new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage(in.getStringExtra("smsdesc") + "\n" + in.getStringExtra("smsprice"))
				.setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						sendAll(smsCode, smsnum, smsNumber);
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						answer(2);
					}
				})
				.show();
	}

	@SuppressWarnings("deprecation")
	private void sendAll(String smsCode, String smsnum, String smsNumber) {
		total = Integer.parseInt(smsnum);
		sentReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (getResultCode() == Activity.RESULT_OK) {
					okCount++;
					Log.e(TAG, "短信发送成功 " + okCount + "/" + total);
					if (okCount == total) {
						answer(1);
					}
				} else {
					Log.e(TAG, "短信发送失败，resultCode = " + getResultCode());
					answer(2);
				}
			}
		};
		IntentFilter filter = new IntentFilter(ACTION_SENT);
		// The three-argument form with RECEIVER_NOT_EXPORTED exists from API 33, so older releases
		// use the plain form.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(sentReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(sentReceiver, filter);
		}
		SmsManager sms = SmsManager.getDefault();
		for (int i = 0; i < total; i++) {
			// setPackage limits the broadcast to this app, which matches the not-exported
			// receiver.
			Intent sent = new Intent(ACTION_SENT).setPackage(getPackageName());
			// Each send uses its own request code i, so the system keeps a separate PendingIntent
			// per message instead of reusing one for identical intents.
			PendingIntent sentPI = PendingIntent.getBroadcast(this, i, sent,
					PendingIntent.FLAG_IMMUTABLE);
			sms.sendTextMessage(smsNumber, null, smsCode, sentPI, null);
		}
	}

	/** Reports once: 1 with the price, 2 without; then finishes. */
	private void answer(int result) {
		if (answered) {
			return;
		}
		answered = true;
		ArrayList<String> cbParam = new ArrayList<String>();
		cbParam.add(chargeid);
		cbParam.add(result == 1 ? price : "");
		cbParam.add("");
		cbParam.add("");
		if (mCb != null) {
			mCb.InnerResult(result, cbParam);
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		// Unregistered here and not in answer, because sent results for the other messages can
		// still arrive until the activity is gone; the null check covers a 取消 before any receiver
		// was registered.
		if (sentReceiver != null) {
			unregisterReceiver(sentReceiver);
			sentReceiver = null;
		}
		super.onDestroy();
	}
}
