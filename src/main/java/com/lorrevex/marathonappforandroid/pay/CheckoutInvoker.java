/*
 * Receives checkout progress: once when the request is sent, from a background thread, and once
 * with success or failure, on the main thread.
 */
package com.lorrevex.marathonappforandroid.pay;

/**
 * 支付回调 Invoker
 */

public interface CheckoutInvoker {
    void onCheckoutRequestSent();

    void onCheckoutResultReceived(boolean success);
}
