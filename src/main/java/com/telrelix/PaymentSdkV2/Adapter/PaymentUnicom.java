/*
 * Adapts the Utils unipay SDK to PaymentPayImp. initPay starts a background thread that prepares a
 * Looper, initializes the SDK with appKey parsed as an integer, then keeps looping; initPay
 * returns before that work is done. Pay records the index and price in static fields and starts
 * the SDK pay on the UI thread. PayResultListener later maps the result flag to InnerResult calls
 * using those static fields, so only the most recent Pay's index and price are reported.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.unicom.dcLoader.Utils;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PaymentUnicom extends PaymentPayImp {
    private Context mContext;
    private String[] payInfo;
    private String[] cpInfo;
    private PaymentInnerCb mCb;
    Format format = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Static, so shared by every instance. A later Pay from any instance overwrites the values
     * that a pending listener reports.
     */
    private static String chargeIndex;
    private static String price;

    public static void setprice(String index, String priceText) {
        chargeIndex = index;
        price = priceText;
    }

    @Override
    public boolean initPay(final Context context, final String appId,
            final String appKey, PaymentInnerCb cb) {
        mContext = context;
        mCb = cb;
        // Looper.prepare gives this thread a message queue, so Handlers created during init can
        // post to it, and Looper.loop blocks to keep the thread alive. A non-numeric appKey throws
        // NumberFormatException, which is only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Looper.prepare();
                    Utils.getInstances().initSDK(context,
                            Integer.parseInt(appKey));
                    Log.e("PaymentUnicom", "初始化计费成功2");
                    Looper.loop();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }).start();
        Log.e("PaymentUnicom", "初始化计费成功");
        // Returned immediately, without waiting for the init thread and regardless of whether init
        // succeeds.
        return false;
    }

    @Override
    public void doStart() {

    }

    @Override
    public void doStop() {

    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void Pay(final String paycode, final String payinfo,
            final String index, final String... reserve) {

        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // reserve[1] is stored as the price text, so reserve needs at least two entries.
                setprice(index, reserve[1]);
                Utils.getInstances().pay(mContext, payinfo,
                        new PayResultListener());
            }
        });
    }

    @Override
    public void Final() {

    }

    /**
     * 内部回调接口
     */
    public class PayResultListener implements Utils.UnipayPayResultListener {
        @Override
        public void PayResult(String mOrderId, int flag, String msg) {
            Log.e("PaymentUnicom", "flag=" + flag + "code=" + mOrderId
                    + "error=" + msg);
            // Flags 9 and 15 report 1 with the index and price. Flags 2, 3 and 6 report 2 with the
            // index only, and any other flag reports nothing. Flag 9 sits outside the else-if
            // chain below, but no branch of that chain matches 9, so it reports once.
            if (flag == 9) {
                ArrayList<String> paramData = new ArrayList<String>();
                paramData.add(chargeIndex);
                paramData.add(price);
                paramData.add("");
                paramData.add("");
                mCb.InnerResult(1, paramData);
            }
            if (flag == 15) {
                ArrayList<String> paramData = new ArrayList<String>();
                paramData.add(chargeIndex);
                paramData.add(price);
                paramData.add("");
                paramData.add("");
                mCb.InnerResult(1, paramData);
            } else if (flag == 2) {
                ArrayList<String> paramData = new ArrayList<String>();
                paramData.add(chargeIndex);
                paramData.add("");
                paramData.add("");
                paramData.add("");
                mCb.InnerResult(2, paramData);

            } else if (flag == 3) {
                ArrayList<String> paramData = new ArrayList<String>();
                paramData.add(chargeIndex);
                paramData.add("");
                paramData.add("");
                paramData.add("");
                mCb.InnerResult(2, paramData);

            } else if (flag == 6) {
                ArrayList<String> paramData = new ArrayList<String>();
                paramData.add(chargeIndex);
                paramData.add("");
                paramData.add("");
                paramData.add("");
                mCb.InnerResult(2, paramData);

            }
        }
    }
}
