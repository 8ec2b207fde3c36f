/*
 * A pinch zooms the image around the fingers' focus. The zoom is kept as a matrix applied on top
 * of the fitted image matrix. Back at 1x, the view returns to FIT_CENTER. One-finger touches
 * outside a pinch go to the normal view handling, so clicks still work.
 */
package com.lorrevex.marathonappforandroid.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image the user zooms with two fingers (from its fitted size up to four times) and that a
 * tap clicks.
 */
public class PinchImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix zoom = new Matrix();
    private final Matrix base = new Matrix();
    /**
     * The current total zoom, always between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamps the new total and scales by its ratio to the old one. For example, at 3.5
                // with a factor of 1.5, the total becomes 4 and the step becomes 4/3.5, about
                // 1.14.
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                zoom.postScale(next / scale, next / scale, d.getFocusX(), d.getFocusY());
                scale = next;
                applyZoom();
                return true;
            }
        });
    }

    private void applyZoom() {
        // At 1x the zoom matrix is dropped and the platform's fit takes over again.
        if (scale == 1f) {
            zoom.reset();
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        // The fitted matrix is captured only when leaving FIT_CENTER, so later pinches build on
        // that same fit.
        if (getScaleType() != ScaleType.MATRIX) {
            base.set(getImageMatrix());
        }
        Matrix fitted = new Matrix(base);
        setScaleType(ScaleType.MATRIX);
        // The fit is applied first and the zoom after it, so the zoom works in screen coordinates.
        fitted.postConcat(zoom);
        setImageMatrix(fitted);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Only a single finger, with no pinch in progress, reaches the normal handling, which
        // performs the click.
        if (event.getPointerCount() == 1 && !detector.isInProgress()) {
            return super.onTouchEvent(event);
        }
        // Multi-finger and pinch events are consumed so the normal handling never sees them.
        return true;
    }
}
