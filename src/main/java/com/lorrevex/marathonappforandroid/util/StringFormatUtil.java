package com.lorrevex.marathonappforandroid.util;

import android.content.Context;

/**
 * A string resource with one value put in it, as the run detail's labels read: in its place when
 * the string has one ("最快配速 %1$s"), else after the label ("最高步频 180").
 */
public final class StringFormatUtil {

    private StringFormatUtil() {
    }

    public static String format(Context context, int resId, String value) {
        String label = context.getString(resId);
        return label.contains("%1$s") ? String.format(label, value) : label + " " + value;
    }
}
