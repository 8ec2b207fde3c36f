/*
 * Launches the bank payment through BocPayLauncher.pay with the token from BOCPayInfoBean and the
 * stored activity. doCheckout returns "" at once and handleCheckoutResult gives ASYNC_NOTIFY, so
 * startCheckout calls neither success nor failure.
 */
package com.lorrevex.marathonappforandroid.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.bean.BOCPayInfoBean;

import bocpay.BocPayCallback;
import bocpay.BocPayLauncher;

/**
 * 中行支付回调处理
 */
public class BOCCheckoutHandler extends CheckoutHandler<BOCPayInfoBean> {
    public Activity activity;

    public BOCCheckoutHandler(Activity activity, Context context, CheckoutInvoker invoker) {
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
    public String doCheckout(Context context, BOCPayInfoBean bocPayinfoBean) {
        // An empty or null token launches nothing.
        if (!TextUtils.isEmpty(bocPayinfoBean.getToken())) {
            BocPayLauncher.pay(activity, bocPayinfoBean.getToken(), new BocPayCallback() {
                @Override
                public void onResult(String channel, String responseJson) {
                    "bocpay".equals(channel);
                }
            });
        }
        return "";
    }

}
