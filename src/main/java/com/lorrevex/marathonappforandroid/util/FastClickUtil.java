/*
 * Flags clicks that come within 500 ms of the previous recorded click, using timestamps in static
 * fields shared by every caller.
 */
package com.lorrevex.marathonappforandroid.util;

/**
 * 快速点击工具类.<br/>
 */

public class FastClickUtil {

    public static final int MIN_DELAY_TIME = 500; // 点击事件间隔时间

    public static long lastClickTime;

    public static long lastFastClickTime;

    // 只记录当前点击时间，不判定为快速点击
    public static boolean isRecordWithOtherClick() {
        // Updates the shared timestamp so the next isFastClick measures from this click; always
        // returns false.
        lastClickTime = System.currentTimeMillis();
        return false;
    }

    // 一般点击事件的检测方式
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        // Example: clicks at 1000 ms and 1400 ms give true at 1400; clicks at 1000 ms and 1600 ms
        // give false. Every call restarts the window, so taps 400 ms apart keep returning true.
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            isAllowClick = true;
        } else {
            isAllowClick = false;
        }
        lastClickTime = currentTime;
        lastFastClickTime = currentTime;
        return isAllowClick;
    }

}
