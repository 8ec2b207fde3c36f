/*
 * Shared helpers for run-detail line charts whose axis labels are drawn by a separate
 * ChartLabelGrid instead of by the chart. setupChart disables the chart's own X and Y axes and its
 * touch gestures. populateChart then scans the entries for the Y range and derives an X label step
 * from maxValue. It passes both to the label grid and sets a filled, optionally smoothed data set
 * on the chart. Line and label colours are read from the application context when the object is
 * created.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.app.NortaRixApplication;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.widget.chart.ChartLabelGrid;

import java.util.ArrayList;

public abstract class SportDetailChartBaseViewModel extends SportDetailBaseViewModel {
    /**
     * Both colours are resolved at construction through the application context, so they do not
     * depend on any fragment being attached.
     */
    public int lineColor = ContextCompat.getColor(
            NortaRixApplication.getAppContext(), R.color.run_detail_chart_line),
            labelColor = ContextCompat.getColor(
                    NortaRixApplication.getAppContext(), R.color.run_detail_chart_label);

    /**
     * Formats an X label: values at or below 0 give "0", and values at or above the cap give the
     * cap. setupAxisLabels passes maxValue as the cap, so with cap 50, a value of 60 gives "50".
     */
    public static String formatLabel(int step, float value) {
        if (Float.compare(value, 0) <= 0) {
            return String.valueOf(0);
        }

        if (Float.compare(value, step) >= 0) {
            return String.valueOf(step);
        }

        // Below 10 the value is just truncated (7.6 gives 7). From 10 up it is rounded down to a
        // multiple of 10 (37.4 gives 30).
        int labelNumPerLine = 10;
        long label = Float.compare(value, labelNumPerLine) < 0
                ? (int) (value / labelNumPerLine * labelNumPerLine)
                : (int) (value / labelNumPerLine) * labelNumPerLine;
        return String.valueOf(label);
    }

    public final void setupLabelGrid(Context context, LineChart chart, ChartLabelGrid labelGrid) {
        labelGrid.setChart(chart);
        labelGrid.setTypeFace(TypefaceUtils.getInstance().getTypefaceBold(context));
    }

    /**
     * Picks the X label spacing by dividing maxValue by a factor that grows with its range. Values
     * of 5 or less, including 0 and negatives, are returned unchanged. For example, 15 gives 3, 30
     * gives 3, 100 gives 5, 600 gives 10, 1500 gives 7 and 5000 gives 5.
     */
    public final int getLabelStep(int maxValue) {
        int step = maxValue;
        if (step > 5) {
            if (step > 5 && step <= 20) {
                step = step / 5;
            } else if (step > 20 && step <= 40) {
                step = step / 10;
            } else if (step > 40 && step <= 120) {
                step = step / 20;
            } else if (step > 120 && step <= 1000) {
                step = step / 60;
            } else if (step > 1000 && step <= 2000) {
                step = step / 200;
            } else {
                step = step / 1000;
            }
        }
        return step;
    }

    public final void setupAxisLabels(ChartLabelGrid labelGrid, int maxValue, int step, int labelViewPortOffset,
                                      float minY, float maxY, ChartLabelGrid.ILabelValueFormatter yFormatter) {
        // X labels run from 0 to maxValue every step, each clamped by formatLabel. Y gets 4 labels
        // across the data range, using the caller's formatter and no viewport offset.
        labelGrid.setAxisXLabels(0, maxValue, step, value -> formatLabel(maxValue, value),
                labelViewPortOffset, R.color.run_detail_chart_label);
        labelGrid.setAxisYLabels(minY, maxY, 4, yFormatter, 0, R.color.run_detail_chart_label);
    }

    public void populateChart(Context context, int maxValue, LineChart lineChart, ChartLabelGrid labelGrid,
                              int labelViewPortOffset, ArrayList<Entry> chartEntries,
                              ChartLabelGrid.ILabelValueFormatter yFormatter, boolean smooth) {
        // The minimum starts at Float.MAX_VALUE and the maximum at 0, so yMax is never below 0. An
        // empty list leaves yMin at Float.MAX_VALUE when it is passed to the label grid.
        float yMin = Float.MAX_VALUE;
        float yMax = 0;
        for (Entry entry : chartEntries) {
            yMin = Math.min(entry.getY(), yMin);
            yMax = Math.max(entry.getY(), yMax);
        }
        int step = getLabelStep(maxValue);

        setupLabelGrid(context, lineChart, labelGrid);
        setupAxisLabels(labelGrid, maxValue, step, labelViewPortOffset, yMin, yMax, yFormatter);

        LineDataSet set = new LineDataSet(chartEntries, null);
        set.setColor(lineColor);
        set.setDrawCircles(false);
        set.setLineWidth(3f);
        set.setValueTextSize(9f);
        set.setHighlightEnabled(false);
        set.setDrawValues(false);
        // Only a smooth call switches to a horizontal bezier curve; otherwise the data set keeps
        // its default line mode.
        if (smooth) {
            set.setCubicIntensity(0.5f);
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }
        set.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.bg_chart_fill));
        set.setDrawFilled(true);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);

        LineData data = new LineData(dataSets);
        lineChart.setData(data);
        lineChart.invalidate();
    }

    public void setupChart(LineChart lineChart, String noDataText, int duration) {
        lineChart.setDragEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDescription(null);
        lineChart.getLegend().setEnabled(false);
        lineChart.getPaint(Chart.PAINT_INFO).setColor(Color.WHITE);
        lineChart.setNoDataText(noDataText);
        lineChart.animateX(duration);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Both the X and Y axes are disabled, so the chart draws neither labels nor grid. The
        // remaining axis settings only matter if an axis is re-enabled.
        xAxis.setEnabled(false);
        xAxis.setTextColor(labelColor);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        xAxis.setLabelCount(4);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setEnabled(false);
        yAxis.setDrawLabels(true);
        yAxis.setTextColor(labelColor);
        yAxis.setLabelCount(4, true);

        yAxis.setDrawZeroLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.setDrawAxisLine(false);
        lineChart.getAxisRight().setEnabled(false);
    }
}
