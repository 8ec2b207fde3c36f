/*
 * Static wrappers that pass a tag, a message and optionally a throwable straight to Android's Log
 * at info or error level.
 */
package com.qiyukf.module.log.base;

import android.util.Log;

public abstract class AbsUnicornLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
