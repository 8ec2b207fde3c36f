// Stand-in for com.github.mikephil.charting.charts.BarRoundCapChart (the app's MPAndroidChart copy): a bar chart whose bars have round caps.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class BarRoundCapChart extends BarChart {
    public BarRoundCapChart(Context context) {
        super(context);
    }

    public BarRoundCapChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawBar(Canvas canvas, RectF bar, Paint paint) {
        float radius = Math.min(bar.width(), bar.height()) / 2f;
        canvas.drawRoundRect(bar, radius, radius, paint);
    }
}
