/*
 * Runs a payment through an external pay SDK and reports the outcome through the inherited
 * notifyCheckoutResult. doCheckout sends the redirect URL and attach data, then returns an empty
 * string at once. The real result arrives later in the SDK callback, which is why
 * handleCheckoutResult always answers ASYNC_NOTIFY and canHandle accepts any result string.
 */
package com.lorrevex.marathonappforandroid.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.core.PayCallback;
import com.ixlelor.core.PayRequest;
import com.ixlelor.core.PayResult;
import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.FQLPayInfoBean;
import com.lorrevex.marathonappforandroid.util.JsonUtil;
import com.lorrevex.marathonappforandroid.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分期乐支付处理
 */
public class FQLCheckoutHandler extends CheckoutHandler<FQLPayInfoBean> {
    public FQLCheckoutHandler(Context context, CheckoutInvoker invoker) {
        super(context, invoker);
    }


    @Override
    public CheckoutResult handleCheckoutResult(Context context, String checkoutResult) {
        return CheckoutResult.ASYNC_NOTIFY;
    }

    @Override
    public boolean canHandle(String checkoutResult) {
        return true;
    }

    /**
     * Returns before the payment completes; the empty string is returned on both the normal path
     * and the parse-error path.
     */
    @Override
    public String doCheckout(Context context, FQLPayInfoBean payInfo) {
        try {
            // The attach bean goes through JSON text to become a JSONObject. A parse error reports
            // failure straight away, posted to the main thread.
            JSONObject fqlPayAttach = new JSONObject(JsonUtil.toJson(payInfo.getAttach()));

            // The request carries only the redirect URL and the converted attach object.
            FqlPaySDK.doFqlPay(
                    new PayRequest().setRedirectUrl(payInfo.getRedirectUrl()).setAttach(fqlPayAttach),
                    new PayCallback() {
                        @Override
                        public void onPayResult(PayResult payResult) {
                            // A null result, or any code other than the three below, is ignored
                            // and nothing is notified.
                            if (null != payResult) {
                                // 0: success, -2: cancelled, -1: failed
                                switch (payResult.getCode()) {
                                    case 0:
                                        notifyCheckoutResult(true);
                                        break;
                                    // Cancelling only shows a toast; notifyCheckoutResult is not
                                    // called for this code.
                                    case -2:
                                        ToastUtil.showToast(R.string.pay_cancel);
                                        break;
                                    case -1:
                                        notifyCheckoutResult(false);
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }

                        @Override
                        public void onOpenSuccess() {

                        }


                    });
        } catch (JSONException e) {
            // Posting defers the failure notice until after doCheckout has returned.
            new Handler(Looper.getMainLooper()).post(() -> notifyCheckoutResult(false));
        }
        return "";
    }
}
