// Stand-in for com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart): the visible part of the chart: horizontal zoom and the first x shown.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix matrix = new Matrix();
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float lowestVisibleX = Float.NaN;

    /** Takes the zoom of newMatrix (at least 1); redraws chart when invalidate is set. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrix.set(newMatrix);
        float[] values = new float[9];
        matrix.getValues(values);
        scaleX = Math.max(1f, values[Matrix.MSCALE_X]);
        scaleY = Math.max(1f, values[Matrix.MSCALE_Y]);
        if (invalidate && chart != null) {
            chart.invalidate();
        }
        return matrix;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void zoom(float scaleX, float scaleY) {
        this.scaleX = Math.max(1f, this.scaleX * scaleX);
        this.scaleY = Math.max(1f, this.scaleY * scaleY);
    }

    /** NaN until the view is moved: then the chart shows from its first x. */
    public float getLowestVisibleX() {
        return lowestVisibleX;
    }

    public void setLowestVisibleX(float x) {
        lowestVisibleX = x;
    }
}
