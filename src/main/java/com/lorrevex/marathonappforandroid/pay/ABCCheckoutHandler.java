/*
 * Starts a bank payment by passing the token from ABCPayInfoBean to
 * AppInstallChecker.launchPayment, together with the app's package name, the WebpageActivity class
 * name and "pay". The outcome arrives later, so handleCheckoutResult always answers ASYNC_NOTIFY
 * and startCheckout notifies no one.
 */
package com.lorrevex.marathonappforandroid.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.bean.ABCPayInfoBean;

import abcpay.AppInstallChecker;

/**
 * 农行 支付回调处理
 */
public class ABCCheckoutHandler extends CheckoutHandler<ABCPayInfoBean> {
    public Activity activity;

    public ABCCheckoutHandler(Activity activity, Context context, CheckoutInvoker invoker) {
        super(context, invoker);
        this.activity = activity;
    }

    @Override
    public boolean canHandle(String orderInfo) {
        return !TextUtils.isEmpty(orderInfo);
    }

    @Override
    public CheckoutResult handleCheckoutResult(Context context, String resultStatus) {
        return CheckoutResult.ASYNC_NOTIFY;
    }


    @Override
    public String doCheckout(Context context, ABCPayInfoBean abcPayinfoBean) {
        // With an empty or null token nothing is launched; an empty string is returned either way.
        if (!TextUtils.isEmpty(abcPayinfoBean.getToken())) {
            //农行  支付回调已经处理返回给 app 的结果 这儿可以传空
            AppInstallChecker.launchPayment(activity, context.getApplicationContext().getPackageName(), "com.lorrevex.marathonappforandroid.view.activity.WebpageActivity", "pay", abcPayinfoBean.getToken());
        }
        return "";
    }

}
