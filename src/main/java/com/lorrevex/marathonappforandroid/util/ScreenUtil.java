/*
 * Reports screen and system-bar sizes in pixels, mostly from the application context.
 * getDisplayHeight uses getMetrics, and getRealDisplayHeight calls getRealMetrics through
 * reflection. The navigation bar height and the usable screen height are both derived from these
 * two heights.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;

import java.lang.reflect.Method;

import logging.Logger;

public class ScreenUtil {

    //status bar height
    public static int getStatusBarHeight() {
        Resources resources = NortaRixApplication.getAppContext().getResources();
        // Looks up the platform's own dimen by name. A result of 0 means no such resource, so the
        // method returns 0.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) NortaRixApplication.getAppContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Reads the given context's resource metrics instead of going through the WindowManager.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight() {
        WindowManager wm = (WindowManager) NortaRixApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    public static int getRealDisplayHeight() {
        WindowManager wm = (WindowManager) NortaRixApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);

        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        int realHeight = 0;

        try {
            // getRealMetrics is found and invoked by reflection. Any exception is logged and
            // leaves realHeight at 0.
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            realHeight = dm.heightPixels;
        } catch (Exception e) {
            Logger.error("screen real height", e);
        }
        return realHeight;

    }

    public static int getNavigationBarHeight() {
        // Example: real 2340 and display 2214 give 126. If the real height failed as 0, the result
        // is clamped to 0 rather than going negative.
        return Math.max(0, getRealDisplayHeight() - getDisplayHeight());
    }


    public static int getScreenHeight() {
        int real = getRealDisplayHeight();
        int display = getDisplayHeight();
        // If reflection failed, real is 0, so the minimum is 0 and the method falls back to
        // display. Example: min(0, 2214) is 0, so 2214 is returned.
        int height = Math.min(real, display);
        if (height > 0) {
            return height;
        }
        return display;
    }
}
