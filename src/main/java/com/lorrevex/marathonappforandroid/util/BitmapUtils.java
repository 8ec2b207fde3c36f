package com.lorrevex.marathonappforandroid.util;

import android.graphics.Bitmap;

public class BitmapUtils {

    /**
     * The bitmap scaled so that its longer side is size (BitmapUtil.createThumbImage).
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, boolean needRecycle, int size) {
        return BitmapUtil.createThumbImage(bitmap, needRecycle, size);
    }
}
