package com.lorrevex.marathonappforandroid.util;

import android.text.TextUtils;

/**
 * Text checks of the older screens.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, "" and the literal "null" the server sends for an unset field. */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text) || "null".equals(text);
    }
}
