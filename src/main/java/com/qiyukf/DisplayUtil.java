/*
 * Converts dp to pixels, rounding to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, cast to 28.
 */
package com.qiyukf;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp 转 px；context 为 null 时用系统的屏幕密度
 */
public class DisplayUtil {
    public static int toPx(Context context, float dp) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
