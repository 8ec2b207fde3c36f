/*
 * Base class for a payment channel. startCheckout runs doCheckout on an AsyncTask background
 * thread and passes its status string to handleCheckoutResult on the main thread. OK and FAIL
 * reach the invoker through notifyCheckoutResult; ASYNC_NOTIFY reports nothing.
 */
package com.lorrevex.marathonappforandroid.pay;

import android.content.Context;
import android.os.AsyncTask;

/**
 * 支付处理Handler
 */

public abstract class CheckoutHandler<T> {

    public CheckoutInvoker invoker;
    public Context context;

    /**
     * ASYNC_NOTIFY means the outcome is delivered elsewhere, so startCheckout sends no result.
     */
    public enum CheckoutResult {
        OK,
        FAIL,
        ASYNC_NOTIFY
    }

    public CheckoutHandler(Context context, CheckoutInvoker invoker) {
        this.invoker = invoker;
        this.context = context;
    }

    /**
     * 是否能处理支付 for 判断
     */
    public abstract boolean canHandle(final String orderInfo);

    /**
     * 处理支付结果
     */
    public abstract CheckoutResult handleCheckoutResult(Context context, final String resultStatus);

    /**
     * 执行支付，在后台线程中调用
     */
    public abstract String doCheckout(Context context, final T orderInfo);

    /**
     * Default does nothing; subclasses here do not override it.
     */
    public void finish(Context context) {
    }

    /**
     * A null invoker makes this a no-op.
     */
    public void notifyCheckoutResult(boolean success) {
        if (invoker != null) {
            invoker.onCheckoutResultReceived(success);
        }
    }

    public void startCheckout(T orderInfo) {
        new AsyncTask<Void, Void, String>() {
            @Override
            public String doInBackground(Void... voids) {

                if (invoker != null) {
                    // Called on the background thread, before doCheckout starts.
                    invoker.onCheckoutRequestSent();
                }
                return doCheckout(context, orderInfo);
            }

            @Override
            public void onPostExecute(String res) {

                CheckoutResult result = handleCheckoutResult(context, res);
                // ASYNC_NOTIFY matches no case and falls through without notifying.
                switch (result) {
                    case OK:
                        notifyCheckoutResult(true);
                        break;
                    case FAIL:
                        notifyCheckoutResult(false);
                        break;
                }
            }
        }.execute();
    }
}
