/*
 * Image view that, while mono mode is on and a drawable is set, draws the drawable's bitmap itself
 * through a gray color-matrix paint and drops the view's alpha to half. Otherwise it restores full
 * alpha and uses the normal image drawing. Every constructor runs init, so the paint exists before
 * the first draw.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MonoImageView extends AppCompatImageView {
    private boolean mMonoEnabled;
    private Paint mPaint;
    private Rect mRect;

    public MonoImageView(Context context) {
        super(context);
        init();
    }

    public MonoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);//写布局时，引用的形式
        init();
    }

    public MonoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        // The three identical RGB rows give each output channel the same weighted mix of input
        // red, green and blue, so every pixel comes out gray; the last row passes alpha through
        // unchanged.
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(new float[]{
                0.33F, 0.59F, 0.11F, 0, 0.5F,
                0.33F, 0.59F, 0.11F, 0, 0.5F,
                0.33F, 0.59F, 0.11F, 0, 0.5F,
                0, 0, 0, 1, 0});
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The flag is read only here, and setMonoEnabled does not invalidate, so a change shows
        // from the next draw onward.
        if (mMonoEnabled && getDrawable() != null) {
            // 类型转换 Drawable-->BitmapDrawable-->Bitmap
            Bitmap mBitmap = ((BitmapDrawable) getDrawable()).getBitmap();
            if (mRect == null) {
                mRect = new Rect();
            }
            // Recomputed on every mono draw from the current bitmap and view width. It fills the view
            // width and keeps the bitmap's aspect ratio: a 200x100 bitmap in a 400-wide view
            // gives 400x200.
            mRect.set(0, 0, getWidth(), mBitmap.getHeight() * getWidth() / mBitmap.getWidth());
            canvas.drawBitmap(mBitmap, null, mRect, mPaint);
            setAlpha(0.5F);
        } else {
            setAlpha(1F);
            super.onDraw(canvas);
        }
    }

    public void setMonoEnabled(boolean enable) {
        mMonoEnabled = enable;
    }
}
