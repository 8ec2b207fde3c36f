/*
 * Converts between dp, sp and px using the display metrics of the application context, so the
 * application must exist before any call. Results returned as int are truncated toward zero.
 */
package com.lorrevex.marathonappforandroid.util;

import android.util.TypedValue;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

public class DensityUtils {
    /**
     * dip转换成px
     */
    public static int dip2px(float dip) {
        // Example: at density 1.5, 3.5 dp gives 5.25 px, returned as 5.
        return (int) dip2pxAsRaw(dip);
    }

    public static float dip2pxAsRaw(float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dipValue, NortaRixApplication.getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * px转成dip
     */
    public static int px2dip(float px) {
        return (int) (px / NortaRixApplication.getAppContext().getResources().getDisplayMetrics().density );
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     */
    public static int px2sp(float pxValue) {
        // Divides by scaledDensity, which includes the user's font scale, so the result changes
        // with that setting.
        return (int) (pxValue / NortaRixApplication.getAppContext().getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public static int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, NortaRixApplication.getAppContext().getResources().getDisplayMetrics());
    }


}
