/*
 * Starts a UnionPay secure-element payment for a server transaction number, then turns the
 * broadcast that later carries the outcome into a checkout result. The secure-element type is read
 * from SpUtil; on first use it is queried through SePayInit and stored for later payments. The
 * receiver is registered in the constructor and must be removed with finish.
 */
package com.lorrevex.marathonappforandroid.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.UnionPayInfoBean;
import com.lorrevex.marathonappforandroid.util.SpUtil;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.unionpay.UPPayAssistEx;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

public class UnionSEpayCheckoutHandler extends CheckoutHandler<UnionPayInfoBean> {

    public UnionSEpayReceiver receiver;

    public UnionSEpayCheckoutHandler(Context context, CheckoutInvoker invoker) {
        super(context, invoker);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UnionSEpayReceiver.ACTION);
        receiver = new UnionSEpayReceiver();
        // RECEIVER_NOT_EXPORTED stops broadcasts from other apps from reaching this receiver.
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public boolean canHandle(String sign) {
        // Only checks that the transaction number is present; its format is not checked.
        return !TextUtils.isEmpty(sign);
    }

    private void startUnionSePay(final Context context, final UnionPayInfoBean info) {
        // An empty stored value means the type has not been looked up yet on this device.
        String seType = SpUtil.getInstance().getString("union_se_pay_type","");
        if (!TextUtils.isEmpty(seType)){
            UPPayAssistEx.startSEPay(context, null, null, info.getTn(), "00" , seType);
        }else {
            // If SePayInit skips the query because the app is in the background, neither callback
            // runs and the payment is not started.
            SePayInit.getUnionSePayType(context, new SePayInit.OnSePayInitResult() {
                @Override
                public void onResult(String translatedSEName, String orginalSEName, int warningCode, Bundle message) {
                    // Stores the SDK's original name rather than the translated one, because the
                    // original name is what startSEPay receives.
                    SpUtil.getInstance().setString("union_se_pay_type", orginalSEName);
                    UPPayAssistEx.startSEPay(context, null, null, info.getTn(), "00" , orginalSEName);
                }

                @Override
                public void onError(String tn, String orderId, String errCode, String errMsg) {
                    // On a query error a toast is shown and a failed checkout result is reported.
                    ToastUtil.showToast(context.getString(R.string.pay_union_se_pay, tn));
                    notifyCheckoutResult(false);
                }
            });
        }
    }

    @Override
    public String doCheckout(Context activity, UnionPayInfoBean info) {
        // The SDK call is posted to the UI thread. The empty string returned carries no result;
        // the outcome arrives later through the receiver.
        ThreadUtils.runOnUiThread(() -> startUnionSePay(activity, info));
        return "";
    }

    @Override
    public CheckoutResult handleCheckoutResult(Context activity, String response) {
        // ASYNC_NOTIFY means the outcome comes later from the receiver, not from the return value
        // of doCheckout.
        return CheckoutResult.ASYNC_NOTIFY;
    }

    @Override
    public void finish(Context activity) {
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered with this context, for example on a second finish; that case is only
                // logged.
                activity.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                Timber.e("wechat checkout unregister", e);
            }
        }
    }

    public class UnionSEpayReceiver extends BroadcastReceiver {
        private static final String ACTION = "unionPayReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            //如果intent中没有数据则直接返回
            if (null == intent) {
                return;
            }
            // Lower-casing lets values such as "SUCCESS" or "Fail" match the cases below.
            String payResult = intent.getStringExtra("pay_result").toLowerCase();
            switch (payResult) {
                //支付成功
                case "success":
                    notifyCheckoutResult(true);
                    break;
                //支付失败
                case "fail":
                    notifyCheckoutResult(false);
                    break;
                //支付取消
                case "cancel":
                    //用户取消支付
                    ToastUtil.showToast(R.string.pay_cancel);
                    // Cancelling only shows a toast and reports no result; any value outside the
                    // three cases is ignored in the same way.
                    break;
            }
        }
    }
}
