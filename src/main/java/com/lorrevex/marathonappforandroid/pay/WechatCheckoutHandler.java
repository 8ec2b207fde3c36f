/*
 * Sends a prepared PayReq to WeChat through WXManager and reports the outcome from a later
 * broadcast carrying the WeChat error code. Failures that can be seen up front are reported at
 * once: no WeChat app, no request, or a send that returns false. Otherwise the result waits for
 * the receiver registered in the constructor, which finish removes.
 */
package com.lorrevex.marathonappforandroid.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.ToastUtil;
import com.lorrevex.marathonappforandroid.util.wx.WXManager;
import com.tencent.mm.opensdk.modelpay.PayReq;

import androidx.core.content.ContextCompat;

import timber.log.Timber;

public class WechatCheckoutHandler extends CheckoutHandler<PayReq> {

    public WechatReceiver receiver;

    public WechatCheckoutHandler(Context context, CheckoutInvoker invoker) {
        super(context, invoker);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WechatReceiver.ACTION);
        receiver = new WechatReceiver();
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public boolean canHandle(String sign) {
        // Always false; PayKit starts the WeChat checkout with startCheckout without asking
        // canHandle.
        return false;
    }

    @Override
    public String doCheckout(Context activity, PayReq info) {
        if (!WXManager.getInstance().isWXAppInstalled()) {
            ToastUtil.showToast(R.string.share_no_wx);
            notifyCheckoutResult(false);
        } else if (info == null) {
            notifyCheckoutResult(false);
        } else {
            // A true return only means the request was handed to WeChat; success or failure still
            // comes from the receiver.
            boolean success = WXManager.getInstance().sendPayReq(info);
            if (!success) {
                notifyCheckoutResult(false);
            }
        }
        return "";
    }

    @Override
    public CheckoutResult handleCheckoutResult(Context activity, String response) {
        return CheckoutResult.ASYNC_NOTIFY;
    }

    @Override
    public void finish(Context activity) {
        // Errors from unregistering a receiver that is not registered on this context are logged
        // and then ignored.
        if (receiver != null) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                Timber.e("wechat checkout unregister", e);
            }
        }
    }

    public class WechatReceiver extends BroadcastReceiver {
        private static final String ACTION = "wxPayReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            //如果intent中没有数据则直接返回
            if (null == intent) {
                return;
            }
            // A missing extra defaults to -1, which falls into the default branch and counts as a
            // failure.
            int errCode = intent.getIntExtra("extra_error_code", -1);
            switch (errCode) {
                //支付成功
                case 0:
                    ToastUtil.showToast(R.string.pay_ok);
                    notifyCheckoutResult(true);
                    break;
                //用户取消支付
                case -2:
                    //用户取消支付
                    ToastUtil.showToast(R.string.pay_cancel);
                    // Cancelling shows a toast only; no result is reported.
                    break;
                //支付失败
                default:
                    ToastUtil.showToast(R.string.pay_fail);
                    notifyCheckoutResult(false);
                    break;
            }
        }
    }
}
