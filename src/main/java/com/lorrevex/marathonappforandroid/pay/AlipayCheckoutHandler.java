/*
 * Pays through the Alipay SDK and turns its resultStatus code into a toast and an OK or FAIL
 * result. doCheckout blocks in payV2, which is why startCheckout runs it on a background thread.
 */
package com.lorrevex.marathonappforandroid.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import java.util.Map;

/**
 * 支付宝支付处理
 */
public class AlipayCheckoutHandler extends CheckoutHandler<String> {

    public AlipayCheckoutHandler(Context context, CheckoutInvoker invoker) {
        super(context, invoker);
    }

    @Override
    public boolean canHandle(String orderInfo) {
        return !TextUtils.isEmpty(orderInfo);
    }

    @Override
    public CheckoutResult handleCheckoutResult(Context context, String resultStatus) {
        // Only "9000" counts as success. "8000", "4000" and any other code each show their own
        // toast and give FAIL.
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtil.showToast(R.string.pay_ok);
            return CheckoutResult.OK;
        } else if (TextUtils.equals(resultStatus, "8000")) {
            ToastUtil.showToast(R.string.pay_to_confirm);
        } else if (TextUtils.equals(resultStatus, "4000")) {
            ToastUtil.showToast(R.string.pay_no_alipay);
        } else {
            ToastUtil.showToast(R.string.pay_not_done);
        }
        return CheckoutResult.FAIL;
    }

    @Override
    public String doCheckout(Context context, String orderInfo) {
        // With a non-Activity context nothing is paid and "" is returned, which later shows
        // pay_not_done and gives FAIL.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            PayTask task = new PayTask(activity);
            Map<String, String> result = task.payV2(orderInfo, false);
            return result.containsKey("resultStatus") ? result.get("resultStatus") : "";
        }
        return "";
    }
}
