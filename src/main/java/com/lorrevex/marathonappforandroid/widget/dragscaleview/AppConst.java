/*
 * Stores one process-wide text height value, which is 0 until setTextHeight is called.
 */
package com.lorrevex.marathonappforandroid.widget.dragscaleview;

public class AppConst {

    private static int textHeight = 0;

    private AppConst() {
    }

    public static int getTextHeight() {
        return textHeight;
    }

    public static void setTextHeight(int height) {
        AppConst.textHeight = height;
    }
}
