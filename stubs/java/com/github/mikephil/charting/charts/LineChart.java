// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart): draws each line data set as a straight or smoothed line, optionally filled, dashed and with circles.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Builds one path per data set from the first ceil(entryCount × phaseX) entries, fills it if
 * asked, strokes it, then draws circles and values on top.
 */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSets(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            if (count < 1) {
                continue;
            }
            LineDataSet lineSet = set instanceof LineDataSet ? (LineDataSet) set : null;
            Path line = new Path();
            float firstX = 0f;
            float prevX = 0f;
            float prevY = 0f;
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY(), set.getAxisDependency());
                if (i == 0) {
                    line.moveTo(x, y);
                    firstX = x;
                } else if (lineSet != null && lineSet.getMode() != LineDataSet.Mode.LINEAR
                        && lineSet.getMode() != LineDataSet.Mode.STEPPED) {
                    // Every mode other than LINEAR and STEPPED, horizontal Bézier included, takes
                    // this one curve, and the control point sits at least halfway across the gap,
                    // so cubic intensities below 0.5 change nothing here, unlike MPAndroidChart.
                    float controlX = prevX + (x - prevX) * Math.max(0.5f, lineSet.getCubicIntensity());
                    line.cubicTo(controlX, prevY, x - (controlX - prevX), y, x, y);
                } else if (lineSet != null && lineSet.getMode() == LineDataSet.Mode.STEPPED) {
                    line.lineTo(x, prevY);
                    line.lineTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            if (lineSet != null && lineSet.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(prevX, mContentRect.bottom);
                fill.lineTo(firstX, mContentRect.bottom);
                fill.close();
                drawFill(canvas, fill, lineSet);
            }
            mRenderPaint.setShader(null);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor(0));
            mRenderPaint.setStrokeWidth(lineSet != null ? lineSet.getLineWidth() : 2f);
            mRenderPaint.setPathEffect(lineSet != null ? lineSet.getDashPathEffect() : null);
            canvas.drawPath(line, mRenderPaint);
            mRenderPaint.setPathEffect(null);
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY(), set.getAxisDependency());
                if (lineSet != null && lineSet.isDrawCirclesEnabled()) {
                    mRenderPaint.setColor(lineSet.getCircleColor());
                    canvas.drawCircle(x, y, lineSet.getCircleRadius(), mRenderPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, e.getY(), x, y - set.getValueTextSize() / 2f);
                }
            }
        }
    }

    private void drawFill(Canvas canvas, Path fill, LineDataSet set) {
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            canvas.save();
            canvas.clipPath(fill);
            drawable.setBounds((int) mContentRect.left, (int) mContentRect.top, (int) mContentRect.right,
                    (int) mContentRect.bottom);
            drawable.draw(canvas);
            canvas.restore();
        } else {
            mRenderPaint.setShader(null);
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor(0));
            mRenderPaint.setAlpha(85);
            canvas.drawPath(fill, mRenderPaint);
            mRenderPaint.setAlpha(255);
        }
    }
}
