package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * A frosted layer over a header picture: the larger its blur radius, the denser its white veil
 * (the picture itself is not re-rendered blurred).
 */
public class RealtimeBlurView extends View {

    private static final float MAX_RADIUS = 25f;

    private float blurRadius;

    public RealtimeBlurView(Context context) {
        super(context);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurRadius(float radius) {
        if (blurRadius != radius) {
            blurRadius = radius;
            invalidate();
        }
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int alpha = (int) (Math.min(blurRadius, MAX_RADIUS) / MAX_RADIUS * 160);
        canvas.drawColor(Color.argb(alpha, 255, 255, 255));
    }
}
