/*
 * Draws a gauge: a grey 240-degree arc, and over it a yellow arc that covers the same share of 240
 * degrees as value is of MAX_VALUE. setRealTimeValue clamps the value and asks for a redraw.
 * onDraw centres a square oval in the view on every pass.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 跑力（VDOT）仪表盘：240° 的底弧，上面按当前值（0 到 MAX_VALUE）画出进度弧
 */
public class DashboardView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final float MAX_VALUE = 85f;
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(12);
        arcPaint.setColor(Color.LTGRAY);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(12);
        valuePaint.setColor(Color.rgb(0xFF, 0xD6, 0x65));
    }

    public void setRealTimeValue(float value) {
        // Values below 0 or above 85 are pinned, so the yellow arc never sweeps backwards or past
        // the end of the grey arc.
        this.value = Math.max(0, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke width is subtracted because the 12-pixel stroke is drawn centred on the
        // oval's edge; this keeps it inside the view.
        float size = Math.min(getWidth(), getHeight()) - arcPaint.getStrokeWidth();
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, 150, 240, false, arcPaint);
        // Both arcs start at 150 degrees, measured clockwise from three o'clock. A value of 42.5
        // sweeps 120 degrees, which ends at the top.
        canvas.drawArc(oval, 150, 240 * value / MAX_VALUE, false, valuePaint);
    }
}
