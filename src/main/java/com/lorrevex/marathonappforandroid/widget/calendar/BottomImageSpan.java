/*
 * Draws a resource image under a line of text as the line's background in the calendar widget.
 * drawBackground takes a size from the line's right edge and asks getBitmap for an image scaled to
 * it. getBitmap keeps the scaled bitmap in a weak reference, so it is reused until the garbage
 * collector clears it, and is then loaded again.
 */
package com.lorrevex.marathonappforandroid.widget.calendar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.style.LineBackgroundSpan;

import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.lorrevex.marathonappforandroid.util.BitmapUtils;

import com.nortarix.runservice.util.MaraLogger;

import java.lang.ref.WeakReference;

class BottomImageSpan implements LineBackgroundSpan {
    /**
     * Weak, so memory pressure can drop the bitmap; a null from get() makes getBitmap reload it.
     */
    private WeakReference<Bitmap> mBitmapRef;

    private int resId;

    BottomImageSpan(int resId) {
        this.resId = resId;
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        // image is sized to half the line width
        right /= 2;
        Bitmap bitmap = getBitmap(right);
        if (bitmap != null) {
            c.save();
            // With right at 100, size becomes 50: the canvas shifts up 25 and the bitmap's
            // top-left lands at x 25, y bottom minus 25; save and restore keep the shift out of
            // later drawing.
            c.translate(0, -right / 2);
            c.drawBitmap(bitmap, right / 2, bottom, p);
            c.restore();
        }
    }

    private Bitmap getBitmap(int size) {
        Bitmap bitmap = null;
        if (mBitmapRef != null) {
            bitmap = mBitmapRef.get();
        }

        if (bitmap == null)
            try {
                // A drawable that is not a BitmapDrawable fails the cast; this and any other
                // exception is logged and null is returned, so nothing is drawn.
                bitmap = ((BitmapDrawable) NortaRixApplication.getInstance().getResources().getDrawable(resId)).getBitmap();
                bitmap = BitmapUtils.scaleBitmap(bitmap, false, size);
                mBitmapRef = new WeakReference<>(bitmap);
            } catch (Exception e) {
                MaraLogger.e("bottom image convert failed", e);
            }
        return bitmap;
    }
}
