// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart): a vertical axis, left or right, and whether a zero line is drawn.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Left or right vertical axis; its range comes from AxisBase.calculate with no headroom, unlike
 * MPAndroidChart's YAxis, which adds 10% above and below.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    private boolean mDrawZeroLine;
    private boolean mInverted;
    private int mZeroLineColor = Color.GRAY;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mXOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    /** Inverted, the lowest value is drawn at the top. */
    public void setInverted(boolean inverted) {
        mInverted = inverted;
    }

    public boolean isInverted() {
        return mInverted;
    }

    public void setValueFormatter(com.github.mikephil.charting.formatter.YAxisValueFormatter formatter) {
        setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return formatter.getFormattedValue(value, YAxis.this);
            }
        });
    }
}
