/*
 * Adapts the WandouPay SDK classes to PaymentPayImp. initPay stores the context and ids and calls
 * PayConfig.init. Pay builds a WandouOrder from payinfo with a generated trade number and reports
 * the outcome through PaymentInnerCb. Success reports 1 with the index and reserve[1], and error
 * reports 2 with the index alone. login uses the static context set by initPay, so it needs
 * initPay to have run first.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;
import android.util.Log;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.wandoujia.sdk.plugin.paydef.LoginCallBack;
import com.wandoujia.sdk.plugin.paydef.PayCallBack;
import com.wandoujia.sdk.plugin.paydef.User;
import com.wandoujia.sdk.plugin.paydef.WandouAccount;
import com.wandoujia.sdk.plugin.paydef.WandouOrder;
import com.wandoujia.sdk.plugin.paydef.WandouPay;
import com.wandoujia.sdk.plugin.paysdkimpl.PayConfig;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouAccountImpl;
import com.wandoujia.sdk.plugin.paysdkimpl.WandouPayImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class PaymentWDJ extends PaymentPayImp {
    private static Context mContext = null;
    private String mChannelId = null;
    private String mCpId = null;
    private PaymentInnerCb mCb = null;
    private String TAG = "PaymentWDJ";
    private ArrayList<String> cbParam = null;
    private static WandouAccount account = new WandouAccountImpl();
    private WandouPay wandoupay = new WandouPayImpl();

    /**
     * Appends a random int to a ten-character MMddHHmmss timestamp, cuts the result to 15
     * characters, then appends a number from 0 to 199. Example: timestamp T plus 123456789 keeps T
     * followed by 12345, and a suffix of 57 makes T1234557, so the key ends up 16 to 18 characters
     * long. A negative random int places a minus sign inside the kept part.
     */
    private static String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss");
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        key = key + r.nextInt();
        key = key.substring(0, 15);
        key = key + new Random().nextInt(200);
        return key;
    }

    /**
     * Uses the static mContext, so it needs a prior initPay. The success handler only logs the
     * user, and errors are ignored.
     */
    public static void login() {
        account.doLogin(mContext, new LoginCallBack() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(User user, int code) {
                Log.w("login", "success:+" + user);
                user.getUid();
                user.getNick();
                user.getToken();
            }
        });
    }

    @Override
    public boolean initPay(Context context, String cpId, String channelId,
            PaymentInnerCb cb) {
        mContext = context;
        this.mChannelId = channelId;
        this.mCpId = cpId;
        this.mCb = cb;
        PayConfig.init(mContext, cpId, channelId);
        return true;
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
    public void Pay(String paycode, String payinfo, final String index,
            String... reserve) {
        // payinfo needs at least three comma fields, the third a long amount. payInfo[0] and
        // payInfo[1] go to the WandouOrder constructor as given.
        String[] payInfo = payinfo.split(",");
        WandouOrder order = new WandouOrder(payInfo[0], payInfo[1],
                Long.parseLong(payInfo[2]));
        order.setOut_trade_no(PaymentWDJ.getOutTradeNo());
        wandoupay.pay(mContext, order, new PayCallBack() {
            @Override
            public void onError(User user, WandouOrder failedOrder) {
                cbParam = new ArrayList<String>();
                cbParam.add(index);
                cbParam.add("");
                cbParam.add("");
                cbParam.add("");
                mCb.InnerResult(2, cbParam);
            }

            @Override
            public void onSuccess(User user, WandouOrder paidOrder) {
                cbParam = new ArrayList<String>();
                cbParam.add(index);
                // reserve is read when the SDK calls back, so it must have at least two entries.
                cbParam.add(reserve[1]);
                cbParam.add("");
                cbParam.add("");
                mCb.InnerResult(1, cbParam);
            }
        });
    }

    @Override
    public void Final() {


    }

}
