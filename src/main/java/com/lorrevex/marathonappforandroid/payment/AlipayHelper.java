package com.lorrevex.marathonappforandroid.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order through Alipay off the main thread; the callback is told on the main thread: paid
 * (status 9000), cancelled by the user (6001), or not paid.
 */
public class AlipayHelper {

    private final Activity activity;
    private final PayCallback callback;

    public AlipayHelper(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Starts paying the order; false when there is no order to pay. */
    public boolean pay(String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            return false;
        }
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            new Handler(Looper.getMainLooper()).post(() -> {
                if ("6001".equals(status)) {
                    callback.onPayCancelled();
                } else {
                    callback.onPayResult("9000".equals(status));
                }
            });
        }).start();
        return true;
    }
}
