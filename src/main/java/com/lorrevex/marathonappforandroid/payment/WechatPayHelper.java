package com.lorrevex.marathonappforandroid.payment;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat pay request to the WeChat app (its answer comes back through the WeChat pay
 * entry activity); without WeChat the callback is told the payment was not made.
 */
public class WechatPayHelper {

    private final Activity activity;
    private final PayCallback callback;

    public WechatPayHelper(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void pay(PayReq request) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), request.appId);
        if (!api.isWXAppInstalled() || !api.sendReq(request)) {
            callback.onPayResult(false);
        }
    }
}
