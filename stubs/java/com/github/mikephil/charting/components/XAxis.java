// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart): the horizontal axis and where its labels go.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private int mLabelsToSkip = -1;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    /** A label every skip + 1 entries; reset, the label count decides. */
    public void setLabelsToSkip(int skip) {
        mLabelsToSkip = skip;
    }

    public void resetLabelsToSkip() {
        mLabelsToSkip = -1;
    }

    public int getLabelsToSkip() {
        return mLabelsToSkip;
    }

    /** The label of the entry at the axis position's index. */
    public void setValueFormatter(com.github.mikephil.charting.formatter.XAxisValueFormatter formatter) {
        setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getAxisLabel(float value, AxisBase axis) {
                return formatter.getXValue(String.valueOf(Math.round(value) + 1), Math.round(value), null);
            }
        });
    }
}
