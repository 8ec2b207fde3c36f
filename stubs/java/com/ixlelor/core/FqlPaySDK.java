// Stand-in for the Fenqile instalment pay SDK's entry point (com.ixlelor.core): opens no payment, every payment answers failed (-1).
package com.ixlelor.core;

import android.util.Log;

public class FqlPaySDK {

    public static final int CODE_FAILED = -1;

    public static void doFqlPay(PayRequest request, PayCallback callback) {
        if (callback != null) {
            callback.onPayResult(new PayResult(CODE_FAILED));
        }
    }

    public static void reportError(String message, int code) {
        Log.e("FqlPaySDK", code + ": " + message);
    }
}
