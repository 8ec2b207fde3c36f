/*
 * Draws a view into a new ARGB_8888 bitmap at the size the view measures for itself: it measures
 * with unspecified specs, returns null on a zero width or height, lays the view out at the origin,
 * then draws it onto a canvas backed by the bitmap.
 */
package com.lorrevex.marathonappforandroid.widget.dragscaleview.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapUtils {

    /**
     * 按视图自身的尺寸测量、布局后绘制成位图；尺寸为 0 时返回 null
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
