/*
 * Compares the running device's SDK_INT against fixed API levels so callers can branch on platform
 * features.
 */
package com.qiyukf;

import android.os.Build;

public class AndroidVersions {
    /**
     * OnBackPressedCallback 需要 ComponentActivity，API 21 起可用
     */
    public static boolean supportsOnBackPressedCallback() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isAndroid14OrAbove() {
        // True on API 34 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }
}
