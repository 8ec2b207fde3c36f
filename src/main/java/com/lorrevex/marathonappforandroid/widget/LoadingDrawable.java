/*
 * Draws a growing and shrinking arc around a 100-pixel circle centred in a view, for the
 * pull-to-refresh header. The circle path comes from the host view's size, either at once or, if
 * the view has not been laid out, from a one-shot layout listener. draw cuts a piece from that
 * path whose ends follow the current animator value. startAnim drives that value from 0 to 1 every
 * 1.5 seconds and redraws each frame, and stopAnim cancels it.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 下拉刷新头的加载动画
 */
public class LoadingDrawable extends Drawable {
    private Paint mPaint = new Paint();
    private float mAnimatorValue;
    private Path mPathCircle;
    private PathMeasure mMeasure;
    private ValueAnimator mStartingAnimator;
    private LoadingDrawable(int width, int height) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(12.0f);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        mPathCircle = new Path();
        mMeasure = new PathMeasure();
        updateSize(width, height);
    }

    /**
     * 将这个Drawable设置在一个view上，当view的长宽未知时，在布局变化后再设置
     * @param view 绑定的view
     * @return LoadingDrawable
     */
    public static LoadingDrawable create(View view) {
        final LoadingDrawable drawable = new LoadingDrawable(view.getWidth(), view.getHeight());
        // A zero side means the view has not been laid out, so the drawable starts with that size
        // and is resized after layout.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Resizes on the first layout where either side is positive, then removes
                    // itself so later layouts keep that size.
                    if (view.getWidth() > 0 || view.getHeight() > 0) {
                        drawable.updateSize(view.getWidth(), view.getHeight());
                        view.removeOnLayoutChangeListener(this);
                    }
                }
            });
        }
        return drawable;
    }

    /**
     * 根据view的长宽设置Path，即绘制区域
     * @param width view的宽
     * @param height view的高
     */
    private void updateSize(int width, int height) {
        mPathCircle.reset();
        // A 100-pixel square centred using integer halves; for example, width 300 and height 110
        // give left 100, top 5, right 200 and bottom 105.
        RectF rectF = new RectF(width / 2 - 50, height / 2 - 50, width / 2 + 50, height / 2 + 50);
        // A sweep of -359.9 degrees traces nearly the whole circle counter-clockwise from the 3
        // o'clock point.
        mPathCircle.addArc(rectF, 0, -359.9f);
        mMeasure.setPath(mPathCircle, false);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        mMeasure.setPath(mPathCircle, false);
        Path dst = new Path();
        float end = mMeasure.getLength() * mAnimatorValue;
        // The tail is (0.5 - |v - 0.5|) of the length L, growing from 0 to half and back; v 0.25
        // gives end 0.25L and start 0, and v 0.75 gives end 0.75L and start 0.5L.
        float start = (float) (end - (0.5 - Math.abs(mAnimatorValue - 0.5)) * mMeasure.getLength());
        mMeasure.getSegment(start, end, dst, true);
        canvas.drawPath(dst, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
    public void setPaintColor(@ColorInt int color) {
        if (mPaint != null) {
            mPaint.setColor(color);
        }
    }

    public void startAnim() {
        // Cancelling first means repeated calls never leave two animators writing mAnimatorValue.
        stopAnim();
        mStartingAnimator = ValueAnimator.ofFloat(0, 1).setDuration(1500);
        mStartingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mStartingAnimator.addUpdateListener(animation -> {
            mAnimatorValue = (float) animation.getAnimatedValue();
            // invalidateSelf hands the redraw to the drawable's callback, normally the view it is
            // set on.
            invalidateSelf();
        });
        mStartingAnimator.start();
    }
    public void stopAnim() {
        if (mStartingAnimator != null) {
            // Cancelling leaves mAnimatorValue at its last value, so later draws show the arc
            // frozen there.
            mStartingAnimator.cancel();
        }
    }

}
