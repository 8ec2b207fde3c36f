/*
 * Draws an indeterminate progress indicator as a row of dots whose radii pulse in a repeating
 * wave. Size, color, count and cycle length come from XML attributes, with defaults. start() runs
 * an RxJava interval timer; each tick sets mAnimFrameSeq on the main thread and triggers a redraw.
 * onDraw turns that frame number into each dot's radius, and stop() disposes the timer so a later
 * start() counts again from zero.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.util.ViewUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import logging.Logger;

/**
 * <p>不确定进度条
 *
 */
public class DotProgressBar extends LinearLayout {

    /**
     * Frames per animation cycle. The timer period is mAnimDuration divided by this, so a 500 ms
     * duration ticks every 25 ms.
     */
    private static final int ANIM_FRAME_COUNT = 20;

    private int mDotSize;
    private int mDotCount;
    private int mDotColor;
    private Paint mPaint;
    private int mDotMargin;

    private int mAnimDuration;
    private long mAnimFrameSeq;
    private DisposableSubscriber mTimer;

    public DotProgressBar(Context context) {
        this(context, null);
    }


    public DotProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DotProgressBar, defStyleAttr, 0);
        mDotSize = a.getDimensionPixelSize(R.styleable.DotProgressBar_progress_dot_size, ViewUtil.dp2px(5));
        mDotColor = a.getColor(R.styleable.DotProgressBar_progress_dot_color, ContextCompat.getColor(context, R.color.theme_start));
        mDotCount = a.getInteger(R.styleable.DotProgressBar_progress_dot_count, 3);
        mAnimDuration = a.getInteger(R.styleable.DotProgressBar_progress_anim_duration, 500);
        a.recycle();

        mPaint = new Paint();
        mPaint.setColor(mDotColor);

        // The gap between dots is a quarter of the dot size, for example 2 px for 10 px dots.
        mDotMargin = mDotSize / 4;

        // A LinearLayout skips onDraw by default, so this flag is needed for the dots to be drawn.
        setWillNotDraw(false);
    }

    private boolean isStarted() {
        return mTimer != null && !mTimer.isDisposed();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dots are centered in the canvas. Three 10 px dots with 2 px gaps take 34 px, so on a 100
        // px wide canvas they start at left 33.
        final int totalDotWidth = mDotSize * mDotCount + mDotMargin * (mDotCount - 1);
        final int left = (canvas.getWidth() - totalDotWidth) / 2;
        final int top = (canvas.getHeight() - mDotSize) / 2;

        for (int i = 0; i < mDotCount; i++) {
            // 动画效果，类似sin的效果
            final long r = mDotSize / 2 * Math.abs((mAnimFrameSeq - i * ANIM_FRAME_COUNT / 6) % ANIM_FRAME_COUNT - ANIM_FRAME_COUNT / 2) / ANIM_FRAME_COUNT;
            canvas.drawCircle(left + mDotSize / 2 + (mDotSize + mDotMargin) * i, top + mDotSize / 2, r, mPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /** 启动定时器，循环播放动画 */
    public void start() {
        // Calling start while running does nothing, so repeated calls don't stack timers.
        if (isStarted()) {
            return;
        }
        // Ticks are produced on the io scheduler. Ticks that arrive while the main thread is
        // behind are dropped, and the rest are delivered on the main thread, so invalidate runs on
        // the UI thread.
        mTimer = Flowable.interval(mAnimDuration / ANIM_FRAME_COUNT, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSubscriber<Long>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);
                    }

                    @Override
                    public void onNext(Long value) {
                        // The tick count rises by one per period from 0, and onDraw reduces it
                        // modulo the frame count.
                        mAnimFrameSeq = value;
                        invalidate();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 销毁定时器，停止动画 */
    public void stop() {
        if (isStarted()) {
            // Nulling after dispose keeps isStarted false, so the next start creates a fresh
            // timer.
            mTimer.dispose();
            mTimer = null;
        }
    }


}
