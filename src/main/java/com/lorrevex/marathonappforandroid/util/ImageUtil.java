/*
 * Decodes drawable resources and rescales bitmaps to requested sizes with filtering, and crops a
 * bitmap to a centred, anti-aliased circle on a transparent square.
 */
package com.lorrevex.marathonappforandroid.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Bitmap sizing and cropping of the older screens.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    /** The drawable resource as a bitmap of the width and height. */
    public static Bitmap decodeBitmap(Resources resources, int resId, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        return bitmap == null ? null : scaleBitmap(bitmap, width, height);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // createScaledBitmap rejects a width or height of zero or below, so both are raised to at
        // least 1; a request of 0 x 50 becomes 1 x 50.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, width), Math.max(1, height), true);
    }

    /** The largest centred circle of the bitmap, transparent outside it. */
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        // For a 200 x 120 bitmap, size is 120, left is 40 and top is 0.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap round = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(round);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // SRC_IN keeps the bitmap's pixels only where the circle was painted, leaving the corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return round;
    }
}
