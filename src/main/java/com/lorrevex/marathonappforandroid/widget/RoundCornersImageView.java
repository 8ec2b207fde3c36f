/*
 * Image view that clips everything it draws to a rounded rectangle covering its full bounds. The
 * path is rebuilt on each draw from the current size and radii, so changes in size and setRadius
 * take effect on the next draw. The radii start at 20 pixels on each axis.
 */
package com.lorrevex.marathonappforandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundCornersImageView extends AppCompatImageView {
    private float radiusX, radiusY;
    private Path path = new Path();

    public RoundCornersImageView(Context context) {
        super(context);
        init();
    }

    public RoundCornersImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundCornersImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.setBackgroundColor(Color.TRANSPARENT);
        radiusX = 20.0f;
        radiusY = 20.0f;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Rect rect = new Rect(0, 0, this.getWidth(), this.getHeight());
        RectF rectF = new RectF(rect);
        // Reset is needed because the one Path object is reused on every draw; without it the
        // rounded rectangles would pile up.
        path.reset();
        path.addRoundRect(rectF, radiusX, radiusY, Path.Direction.CCW);

        // From API 28, clipPath with Region.Op.REPLACE is rejected, so newer versions use the
        // plain intersecting clip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(path);
        } else {
            canvas.clipPath(path, Region.Op.REPLACE);
        }

        super.onDraw(canvas);
    }

    /**
     * Values are in pixels and do not trigger a redraw, so they apply at the next draw.
     */
    public void setRadius(float x, float y) {
        radiusX = x;
        radiusY = y;

    }
}
