/*
 * Draws a white ring of radius outRadius whose bounding square starts at (offsetX, offsetY).
 * Inside it, a white pie slice sweeps clockwise from twelve o'clock in proportion to progress.
 * Nothing is drawn until outRadius is positive.
 */
package com.lorrevex.marathonappforandroid.widget.community;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扇形进度：外圈圆环，内部按进度（0~100）画扇形
 */
public class FanProgressBar extends View {

    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int outRadius;
    private int offsetX;
    private int offsetY;
    private int progress;

    public FanProgressBar(Context context) {
        this(context, null);
    }

    public FanProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        outPaint.setColor(Color.WHITE);
        outPaint.setStyle(Paint.Style.STROKE);
        fanPaint.setColor(Color.WHITE);
    }

    public void setOutRadius(int outRadius) {
        this.outRadius = outRadius;
        invalidate();
    }

    public void setOffset(int x, int y) {
        this.offsetX = x;
        this.offsetY = y;
        invalidate();
    }

    public void setOutStrokeWidth(int width) {
        outPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 draws a full disc and -5 draws no slice.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (outRadius <= 0) {
            return;
        }
        float cx = offsetX + outRadius;
        float cy = offsetY + outRadius;
        canvas.drawCircle(cx, cy, outRadius, outPaint);
        // The slice stops one stroke width in from outRadius, and the stroke is centred on the
        // circle. For example, radius 50 and stroke 4 give a 46 px slice with a 2 px gap to the
        // ring's inner edge.
        float inner = outRadius - outPaint.getStrokeWidth();
        oval.set(cx - inner, cy - inner, cx + inner, cy + inner);
        canvas.drawArc(oval, -90, 360f * progress / 100f, true, fanPaint);
    }
}
