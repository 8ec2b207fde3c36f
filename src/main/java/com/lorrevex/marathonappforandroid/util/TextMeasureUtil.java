package com.lorrevex.marathonappforandroid.util;

import android.graphics.Paint;

/**
 * Measures text drawn with a paint.
 */
public final class TextMeasureUtil {

    private TextMeasureUtil() {
    }

    public static int getTextWidth(Paint paint, String text) {
        return (int) Math.ceil(paint.measureText(text));
    }

    /** The baseline that centres one line of the paint's text in a box of the height. */
    public static int getBaseline(Paint paint, int height) {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return (height - metrics.bottom - metrics.top) / 2;
    }
}
