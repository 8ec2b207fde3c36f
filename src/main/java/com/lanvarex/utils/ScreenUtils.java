/*
 * Converts between dp and px using the display density, rounding by adding 0.5 before truncating
 * to int.
 */
package com.lanvarex.utils;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class ScreenUtils {

	public static int dip2px(Context context, float dp) {
		// At density 1.5, 11 dp is 16.5 + 0.5 = 17 px; px2dip maps 17 px back to 11.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int px2dip(Context context, float px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int convertDpToPixel(Context context, float dp) {
		return dip2px(context, dp);
	}
}
