// Stand-in for the Fenqile instalment pay SDK's entry point (com.ixlelor.core): opens no payment, every payment answers failed (-1).
package com.ixlelor.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixlelor.base.baseActivity.ActivityStack;

public class FqlPaySDK {

    public static final int CODE_FAILED = -1;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void doFqlPay(PayRequest request, PayCallback callback) {
        if (callback != null) {
            callback.onPayResult(new PayResult(CODE_FAILED));
        }
    }

    public static void reportError(String message, int code) {
        Log.e("FqlPaySDK", code + ": " + message);
    }

    /**
     * The application context of the SDK's newest open screen, or null when none is open.
     */
    public static Context getContext() {
        return ActivityStack.top() == null ? null : ActivityStack.top().getApplicationContext();
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }
}
