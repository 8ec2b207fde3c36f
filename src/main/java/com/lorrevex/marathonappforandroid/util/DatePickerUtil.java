package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Unit conversions by the screen's density, and the screen width, for the older screens.
 */
public final class DatePickerUtil {

    private DatePickerUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** The profile's birthday picker: spinners only, and its numbers are not typed in. */
    public static void applyStyle(Context context, android.widget.DatePicker datePicker) {
        datePicker.setCalendarViewShown(false);
        datePicker.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }
}
