/*
 * Draws one horizontally scrolling wave as alternating down and up quadratic curves, filled or
 * stroked with a horizontal colour gradient. start builds the paint and a timer. Each tick
 * advances the scroll position, eases the current height toward a target by 0.01 and requests a
 * redraw, and onDraw turns that state into the path. stop only sets the target to zero, and a
 * later start restores the target given to setTargetHeight. Detaching cancels the timer, and
 * reattaching afterwards builds a new one.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Observable;
import rx.Subscription;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class DynamicWaveLine extends View {

    /**
     * Becomes true once start has built the paint and timer; after that, start only restores the
     * target height.
     */
    private boolean initiated;
    private Path path;
    private Paint paint;
    private float waveOffsetX;
    private float waveHeight;
    private float waveWidth;
    private int waveAmount;
    private float waveSpeed;
    /**
     * initTargetHeight keeps the value from setTargetHeight so that start can undo stop, which
     * zeroes targetHeight.
     */
    private float targetHeight, initTargetHeight;
    private int[] colors;
    private boolean fillSolid;
    /**
     * progress counts ticks from 0 to progressMax - 1 and shifts the path right by that fraction
     * of the width.
     */
    private int progress, progressMax;
    private Subscription subscription;

    public DynamicWaveLine(Context context) {
        this(context, null);
    }

    public DynamicWaveLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicWaveLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        path = new Path();
        waveSpeed = 0.1f;
        waveOffsetX = 0;
        waveAmount = 4;
        waveHeight = 1;
        targetHeight = 1;
        initTargetHeight = targetHeight;
        waveWidth = 5;
        progress = 0;
        progressMax = waveAmount * 20;
        colors = new int[] {
                Color.WHITE,
                Color.BLACK
        };
    }

    /**
     * The gradient spans the measured width at the time of the call, and the style follows
     * fillSolid at that moment.
     */
    private void recreatePaint(boolean forceRecreate) {
        if (paint == null || forceRecreate) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(fillSolid ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setDither(true);
            LinearGradient lg = new LinearGradient(0, 0, getMeasuredWidth(), 0, colors, null, Shader.TileMode.CLAMP);
            paint.setShader(lg);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until start or setColors has built the paint.
        if (paint != null) {
            // This is integer division, so a width of 1000 with 4 waves gives a segment width w of
            // 250 px.
            float w = canvas.getWidth() / waveAmount;
            float x0, x1, x2, y1;
            path.reset();
            paint.setStrokeWidth(waveWidth);
            // 2 * waveAmount segments starting one width left of the canvas span twice its width,
            // so a shift of up to one width still covers the view. Even segments bend down and odd
            // ones bend up: with a height of 200 and waveHeight 0.5, the control y is 150 and then
            // 50.
            for (int n = 0; n < waveAmount * 2; n++) {
                x0 = -canvas.getWidth() + (n + 0) * w + waveOffsetX * w;
                x1 = -canvas.getWidth() + (n + 0.5f) * w + waveOffsetX * w;
                x2 = -canvas.getWidth() + (n + 1) * w + waveOffsetX * w;
                if (n % 2 == 0) {
                    y1 = canvas.getHeight() / 2 + canvas.getHeight() / 2 * waveHeight;
                } else {
                    y1 = canvas.getHeight() / 2 - canvas.getHeight() / 2 * waveHeight;
                }
                // Each segment is its own subpath from the mid line. The shift width * progress /
                // progressMax uses integer arithmetic, for example 1000 * 40 / 80 = 500 px.
                path.moveTo(x0 + canvas.getWidth() * progress / progressMax, canvas.getHeight() / 2);
                path.quadTo(x1 + canvas.getWidth() * progress / progressMax, y1, x2 + canvas.getWidth() * progress / progressMax, canvas.getHeight() / 2);
            }
            canvas.drawPath(path, paint);
        }
    }

    public void start() {
        if (!initiated) {
            initiated = true;
            recreatePaint(false);
            // The tick period is (int)(1 / waveSpeed) ms, so the default 0.1 gives 10 ms; a later
            // setWaveSpeed does not change a running timer.
            subscription = Observable.interval((int) (1f / waveSpeed), TimeUnit.MILLISECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    new Action1() {
                        public void call(Object t) {
                            progress++;
                            if (progress >= progressMax) {
                                progress = 0;
                            }
                            // The height never settles: at the target it steps down and then back
                            // up, alternating around it.
                            if (waveHeight < targetHeight) {
                                waveHeight += 0.01f;
                            } else {
                                waveHeight -= 0.01f;
                            }
                            invalidate();
                        }
                    },
                    new Action1() {
                        public void call(Object t) {
                            com.nortarix.runservice.util.MaraLogger.e("dynamic wave line", (Throwable) t);
                        }
                    });
        } else {
            // Later calls undo stop by restoring the target from setTargetHeight.
            targetHeight = initTargetHeight;
        }
    }

    public void stop() {
        targetHeight = 0f;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only restarts a timer that onDetachedFromWindow cancelled; a line that was never started
        // stays idle.
        if (subscription != null && subscription.isUnsubscribed()) {
            initiated = false;
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    public void setWaveHeight(float waveHeight) {
        this.waveHeight = waveHeight;
    }

    public float getWaveHeight() {
        return waveHeight;
    }

    public void setWaveWidth(float waveWidth) {
        this.waveWidth = waveWidth;
    }

    public float getWaveWidth() {
        return waveWidth;
    }

    public float getWaveOffsetX() {
        return waveOffsetX;
    }

    public void setWaveOffsetX(float waveOffsetX) {
        this.waveOffsetX = waveOffsetX;
    }

    public int getWaveAmount() {
        return waveAmount;
    }

    public void setWaveAmount(int waveAmount) {
        this.waveAmount = waveAmount;
        // Keeps progressMax at 20 ticks per wave, so each segment takes 20 ticks to scroll past
        // whatever the count.
        progressMax = waveAmount * 20;
    }

    public float getWaveSpeed() {
        return waveSpeed;
    }

    public void setWaveSpeed(float waveSpeed) {
        this.waveSpeed = waveSpeed;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        // The array is copied, so the caller may reuse or change its own; the gradient is rebuilt
        // right away.
        this.colors = Arrays.copyOf(colors, colors.length);
        recreatePaint(true);
    }

    public float getTargetHeight() {
        return targetHeight;
    }

    public void setTargetHeight(float targetHeight) {
        this.targetHeight = targetHeight;
        // This also becomes the height that start restores after stop.
        initTargetHeight = this.targetHeight;
    }

    public boolean isFillSolid() {
        return fillSolid;
    }

    public void setFillSolid(boolean fillSolid) {
        // Takes effect at the next paint rebuild, such as the next setColors call or the first
        // start.
        this.fillSolid = fillSolid;
    }
}
