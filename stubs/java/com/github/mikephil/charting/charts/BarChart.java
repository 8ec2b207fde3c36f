// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart): draws bars from zero, plain or gradient, the selected bar in its highlight look, values above the bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mDrawValueAboveBar = true;
    protected boolean mHighlightFullBarEnabled;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /**
     * The flag is stored, but drawing and tap selection in this stub never read it; in
     * MPAndroidChart it makes a tap on a stacked bar highlight the whole stack instead of one
     * segment.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    @Override
    protected float xSpaceHalf() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected boolean startsAtZero() {
        return true;
    }

    @Override
    protected void drawSets(Canvas canvas) {
        float halfWidth = mData.getBarWidth() / 2f;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            BarDataSet barSet = set instanceof BarDataSet ? (BarDataSet) set : null;
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = new RectF(xToPixel(e.getX() - halfWidth), yToPixel(Math.max(e.getY(), 0f), set.getAxisDependency()),
                        xToPixel(e.getX() + halfWidth), yToPixel(Math.min(e.getY(), 0f), set.getAxisDependency()));
                boolean highlighted = isHighlighted(s, e.getX());
                int[] gradient = barSet == null ? null
                        : highlighted && barSet.getHighGradientColor() != null ? barSet.getHighGradientColor()
                        : barSet.getGradientColor();
                mRenderPaint.setStyle(Paint.Style.FILL);
                if (gradient != null) {
                    mRenderPaint.setShader(new LinearGradient(0, bar.top, 0, bar.bottom, gradient[0], gradient[1],
                            Shader.TileMode.CLAMP));
                } else {
                    mRenderPaint.setShader(null);
                    mRenderPaint.setColor(set.getColor(i));
                }
                drawBar(canvas, bar, mRenderPaint);
                mRenderPaint.setShader(null);
                if (highlighted && barSet != null && barSet.getHighGradientColor() == null) {
                    // The highlight overlay is always black in this stub; MPAndroidChart paints it
                    // in the data set's highlight colour, which is black only by default, at the
                    // highlight alpha.
                    mRenderPaint.setColor(0xFF000000);
                    mRenderPaint.setAlpha(barSet.getHighLightAlpha());
                    drawBar(canvas, bar, mRenderPaint);
                    mRenderPaint.setAlpha(255);
                }
                if (set.isDrawValuesEnabled()) {
                    float y = mDrawValueAboveBar ? bar.top - set.getValueTextSize() / 3f : bar.top + set.getValueTextSize();
                    drawValue(canvas, set, e.getY(), bar.centerX(), y);
                }
            }
        }
    }

    /** Paints one bar. */
    protected void drawBar(Canvas canvas, RectF bar, Paint paint) {
        canvas.drawRect(bar, paint);
    }
}
