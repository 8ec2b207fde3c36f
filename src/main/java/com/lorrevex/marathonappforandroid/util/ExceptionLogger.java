package com.lorrevex.marathonappforandroid.util;

import android.util.Log;

/**
 * Logs an exception the older screens catch and go on after.
 */
public final class ExceptionLogger {

    private static final String TAG = "ExceptionLogger";

    private ExceptionLogger() {
    }

    public static void log(Throwable e) {
        Log.w(TAG, e);
    }
}
