/*
 * Starts a standard UnionPay payment from a server transaction number and reports the outcome when
 * a broadcast with a pay_result extra arrives. The receiver is registered on construction with
 * RECEIVER_NOT_EXPORTED and removed with finish.
 */
package com.lorrevex.marathonappforandroid.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.UnionPayInfoBean;
import com.lorrevex.marathonappforandroid.util.ThreadUtils;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.unionpay.UPPayAssistEx;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

public class UnionpayCheckoutHandler extends CheckoutHandler<UnionPayInfoBean> {

    public UnionpayReceiver receiver;

    public UnionpayCheckoutHandler(Context context, CheckoutInvoker invoker) {
        super(context, invoker);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UnionpayReceiver.ACTION);
        receiver = new UnionpayReceiver();
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public boolean canHandle(String sign) {
        // Accepts any non-empty transaction number.
        return !TextUtils.isEmpty(sign);
    }


    public static void startUnionpay(Context context, UnionPayInfoBean info) {
        // Only the transaction number from the bean is passed to the SDK.
        UPPayAssistEx.startPay(context, null, null, info.getTn(), "00");
    }

    @Override
    public String doCheckout(Context activity, UnionPayInfoBean info) {
        // Runs on the UI thread. The empty return carries no result, because handleCheckoutResult
        // leaves the outcome to the receiver.
        ThreadUtils.runOnUiThread(() -> startUnionpay(activity, info));
        return "";
    }

    @Override
    public CheckoutResult handleCheckoutResult(Context activity, String response) {
        return CheckoutResult.ASYNC_NOTIFY;
    }

    @Override
    public void finish(Context activity) {
        if (receiver != null) {
            try {
                // Throws IllegalArgumentException when the receiver is already unregistered or was
                // registered on another context; that exception is logged instead of crashing.
                activity.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                Timber.e("unionpay checkout unregister", e);
            }
        }
    }

    public class UnionpayReceiver extends BroadcastReceiver {
        private static final String ACTION = "unionPayReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            //如果intent中没有数据则直接返回
            if (null == intent) {
                return;
            }
            // Compared in lower case, so "Success" also counts as success.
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
                    // Cancel shows a toast but reports no result, and any other value is ignored.
                    break;
            }
        }
    }
}
