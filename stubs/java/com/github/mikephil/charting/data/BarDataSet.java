// Stand-in for com.github.mikephil.charting.data.BarDataSet (MPAndroidChart): bars' entries, their fill (plain or gradient) and the highlighted bar's look.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mHighLightAlpha = 120;
    private int[] mGradientColor;
    private int[] mHighGradientColor;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    /** Bars fade from startColor at the top to endColor at the bottom. */
    public void setGradientColor(int startColor, int endColor) {
        mGradientColor = new int[]{startColor, endColor};
    }

    public int[] getGradientColor() {
        return mGradientColor;
    }

    /** The highlighted bar's gradient. */
    public void setHighGradientColor(int startColor, int endColor) {
        mHighGradientColor = new int[]{startColor, endColor};
    }

    public int[] getHighGradientColor() {
        return mHighGradientColor;
    }
}
