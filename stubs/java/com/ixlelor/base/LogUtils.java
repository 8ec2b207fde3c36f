// Stand-in for the Fenqile pay SDK's error log (com.ixlelor.base): writes to android.util.Log.
package com.ixlelor.base;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
