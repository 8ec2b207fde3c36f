package com.lorrevex.marathonappforandroid.payment;

/**
 * Told how an Alipay or WeChat payment of the older sign-up screen ended.
 */
public interface PayCallback {
    void onPayCancelled();

    void onPayResult(boolean result);
}
