/*
 * Converts between dp and pixels by multiplying or dividing by the display density, rounding to
 * the nearest whole value.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;

/**
 * Density-independent sizes in pixels and back.
 */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    public static int dpToPx(Context context, int dp) {
        // At density 2.75, 10 dp gives 27.5, which rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
