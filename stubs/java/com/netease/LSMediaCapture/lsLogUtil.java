// Stand-in for the NetEase live-capture SDK (com.netease.LSMediaCapture.lsLogUtil): the log levels, and a logger to logcat.
package com.netease.LSMediaCapture;

import android.util.Log;

public class lsLogUtil {

    public enum LogLevel {
        DEBUG,
        INFO,
        WARN,
        ERROR
    }

    private static final lsLogUtil INSTANCE = new lsLogUtil();

    public static lsLogUtil instance() {
        return INSTANCE;
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public void w(String tag, String msg, Throwable error) {
        Log.w(tag, msg, error);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void e(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }
}
