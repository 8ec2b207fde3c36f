/*
 * Forwards error messages to Android's Log.e under the given tag.
 */
package com.qiyukf;

import android.util.Log;

public class SdkLog {
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
