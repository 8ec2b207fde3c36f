/*
 * Reports a notch only on Android 9 and later, and only when the window insets expose a display
 * cutout with at least one bounding rectangle.
 */
package com.lorrevex.marathonappforandroid.util;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Tells whether the screen has a notch (display cutout).
 */
public class NotchScreenUtil {

    public static boolean checkNotchScreen(Activity activity) {
        if (null == activity || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // Root insets are null until the decor view is attached, so a call made before that
        // returns false.
        WindowInsets insets = decorView.getRootWindowInsets();
        DisplayCutout cutout = null == insets ? null : insets.getDisplayCutout();
        return null != cutout && !cutout.getBoundingRects().isEmpty();
    }
}
