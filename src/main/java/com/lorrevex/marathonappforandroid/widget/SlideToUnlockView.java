/*
 * Draws a rounded track with a round white thumb whose diameter equals the view's height. A touch
 * that lands at or left of the thumb's right edge starts a drag, and each move keeps the thumb
 * centred under the finger within the track. On release or cancel the thumb returns to the start.
 * The finish listener is called only when the thumb was at the right end at that moment.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滑动解锁：按住滑块拖到右端即解锁，松手未到右端则滑块回到起点
 */
public class SlideToUnlockView extends View {

    public interface OnFinishListener {
        void onFinish();
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnFinishListener onFinishListener;
    private float thumbX;
    private boolean dragging;

    public SlideToUnlockView(Context context) {
        this(context, null);
    }

    public SlideToUnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideToUnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.argb(0x66, 0, 0, 0));
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    public void reset() {
        thumbX = 0;
        dragging = false;
        invalidate();
    }

    private float thumbSize() {
        return getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float max = getWidth() - thumbSize();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a down outside the thumb declines the gesture, so this view
                // gets none of its later events.
                dragging = event.getX() <= thumbX + thumbSize();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Example: width 300 and height 60 give max 240. A finger at x 200 puts the
                    // thumb at 170, and a finger at 290 pins it at 240.
                    thumbX = Math.max(0, Math.min(max, event.getX() - thumbSize() / 2));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // finished is read before reset() puts thumbX back to 0. The max > 0 test stops a
                // view no wider than it is tall from unlocking as soon as it is touched.
                boolean finished = dragging && max > 0 && thumbX >= max;
                reset();
                if (finished && onFinishListener != null) {
                    onFinishListener.onFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, trackPaint);
        canvas.drawCircle(thumbX + radius, radius, radius, thumbPaint);
    }
}
