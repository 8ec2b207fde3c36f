/*
 * Draws a white 2 dp ring at a set point, with a radius that is a fraction of 40 dp. The view
 * starts fully transparent, so a caller must raise its alpha for the ring to show.
 */
package com.lorrevex.marathonappforandroid.widget.community;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 点击对焦时的圆圈：在点击处画一个白色圆环，半径随动画进度（0~1）变大
 */
public class VideoClickCircleView extends View {

    private static final float MAX_RADIUS_DP = 40f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX;
    private float centerY;
    private float radius;

    public VideoClickCircleView(Context context) {
        this(context, null);
    }

    public VideoClickCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setAlpha(0);
    }

    public void setCenter(float x, float y) {
        this.centerX = x;
        this.centerY = y;
        invalidate();
    }

    /**
     * @param fraction 0 to 1 of the largest radius
     */
    public void setRadius(float fraction) {
        // Radius in pixels from the fraction; for example, 0.5 on a density-2 screen gives 0.5 ×
        // 40 × 2 = 40 px.
        this.radius = fraction * MAX_RADIUS_DP * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative radius draws nothing.
        if (radius > 0) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
