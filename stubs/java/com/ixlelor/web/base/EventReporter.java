// Stand-in for the Fenqile pay SDK's event reporting (com.ixlelor.web.base): writes to android.util.Log, sends nothing.
package com.ixlelor.web.base;

import android.util.Log;

public class EventReporter {
    public static void onEvent(String category, String event) {
        Log.i("FqlPaySDK", category + ": " + event);
    }

    public static void reportError(int code, Throwable e, int level) {
        Log.e("FqlPaySDK", code + " (" + level + ")", e);
    }
}
