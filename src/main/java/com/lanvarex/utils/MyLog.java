/*
 * Thin wrappers over android.util.Log at info and error level; the one-argument forms log under
 * the fixed tag "mala".
 */
package com.lanvarex.utils;

import android.util.Log;

/**
 * 日志
 */
public class MyLog {
	private static final String TAG = "mala";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
