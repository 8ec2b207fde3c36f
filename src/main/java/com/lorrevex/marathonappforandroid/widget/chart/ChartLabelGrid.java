/*
 * A RelativeLayout that draws axis labels and grid dividers around a chart. setAxisXLabels fills a
 * horizontal row of weighted cells, and setAxisYLabels fills a vertical column; each cell is
 * inflated from an item layout that holds a label and a divider. Both methods get their text from
 * getLabelStrings, which splits the range from min into countLabel steps. After adding labels,
 * each method calls adjustMargin to shift the rows and any chart registered through setChart, so
 * call setChart and setTypeFace first. Margin shifts add to existing values; reset rebuilds both
 * rows with zero margins but leaves the chart's params as they are.
 */
package com.lorrevex.marathonappforandroid.widget.chart;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.github.mikephil.charting.charts.Chart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.Logger;

public class ChartLabelGrid extends RelativeLayout {

    /**
     * While this is false, the first label of a float-valued axis is left blank. The Y axis
     * reverses its labels, so for it the blank ends up in the bottom cell.
     */
    private static final boolean DRAW_LAST_TEXT = false;
    /**
     * setChart pulls the chart's left and right margins outward by this many dp.
     */
    private static final int CHART_PADDING_PD = 15;

    private LinearLayout mllX;
    private LinearLayout mllY;
    private Chart mChart;
    private Typeface mTypeFace;
    private List<TextView> mLabelsX;
    private List<TextView> mLabelsY;
    /**
     * When isVertical is set, min shrinks by this fraction and max grows by it. For example, 0.1
     * turns 10..100 into 9..110.
     */
    private float mValueOffset = 0f;

    public ChartLabelGrid(Context context) {
        super(context);
        initGrids();
    }

    public ChartLabelGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGrids();

    }

    public ChartLabelGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initGrids();
    }

    /**
     * Each offset is added to the current margin, so repeated calls accumulate. Every view's
     * params must be RelativeLayout.LayoutParams, or the cast throws.
     */
    private void adjustMargin(int offsetX, int offsetY) {
        if (mllX != null) {
            LayoutParams params = (LayoutParams) mllX.getLayoutParams();
            params.leftMargin += offsetX;
            mllX.setLayoutParams(params);
        }

        if (mllY != null) {
            LayoutParams params = (LayoutParams) mllY.getLayoutParams();
            params.bottomMargin += offsetY;
            mllY.setLayoutParams(params);
        }

        if (mChart != null) {
            LayoutParams params = (LayoutParams) mChart.getLayoutParams();
            // A negative offsetX (half a label's width, from setAxisXLabels) moves only the X row,
            // so the chart keeps its left edge.
            if (offsetX > 0) {
                params.leftMargin += offsetX;
            }
            params.bottomMargin += offsetY;
            mChart.setLayoutParams(params);
        }
    }

    /**
     * Float.compare treats NaN as the largest value and -0f as less than 0f.
     */
    private boolean checkParameters(float min, float max) {
        return Float.compare(min, max) <= 0;
    }

    /**
     * Returns countLabel+1 evenly spaced values starting at min. For an integer axis with min 0,
     * max 11 and countLabel 4, the range is 11 and the step 2.75 truncates to 2, giving labels 0,
     * 2, 4, 6, 8. The top label can therefore fall short of max.
     */
    private List<String> getLabelStrings(float min, float max, int countLabel, ILabelValueFormatter formatter, boolean isVertical, boolean isXAxisFloatValue) {
        int count = countLabel + 1;
        List<String> labels = new ArrayList<>();

        if (isVertical) {
            min = min * (1f - mValueOffset);
        }
        float range = isVertical ? max * (1f + mValueOffset) - min : max - min;
        float step = range / countLabel;

        if (!isXAxisFloatValue) {
            // Truncation keeps the step at least 1 for a positive range, so labels do not all
            // collapse to min. A zero or negative range gives step 0.
            step = Math.max((int) step, range > 0f ? 1 : 0);
        }

        for (int i = 0; i < count; i++) {
            if (!DRAW_LAST_TEXT && isXAxisFloatValue && i <= 0) {
                labels.add("");
            } else {
                // Vertical ranges skip index 0, so their labels run from min+step to
                // min+step*(countLabel+1).
                labels.add(formatter.format(min + step * (i + (isVertical ? 1 : 0))));
            }
        }

        return labels;
    }

    /**
     * Creates empty label lists and two containers that fill the parent. Neither container is
     * attached here; the set methods add them.
     */
    private void initGrids() {
        mLabelsX = new ArrayList<>();
        mllX = new LinearLayout(getContext());
        LayoutParams paramsX = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mllX.setLayoutParams(paramsX);
        mllX.setOrientation(LinearLayout.HORIZONTAL);
        mllX.setGravity(Gravity.LEFT);

        mLabelsY = new ArrayList<>();
        mllY = new LinearLayout(getContext());

        LayoutParams paramsY = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mllY.setLayoutParams(paramsY);
        mllY.setOrientation(LinearLayout.VERTICAL);
        mllY.setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Detaches every child view, then starts over with empty lists and fresh rows whose margins
     * are zero.
     */
    public void reset() {
        removeAllViews();
        initGrids();
    }

    public void setAxisXLabels(float min, float max, int countLabel, ILabelValueFormatter formatter, final int dividerDrawableId, int textColorId) {
        checkParameters(min, max);

        List<String> labels = getLabelStrings(min, max, countLabel, formatter, false, false);
        float lastWeight;

        // lastWeight widens the last cell to cover the gap between the highest label and max. With
        // the example above, maxLabel is 8, lastValue is 3 and divider is 2, so the weight is 1.5.
        // This needs the formatter's text to parse as a float; otherwise the catch falls back to
        // weight 1.
        try {
            final float maxLabel = Float.parseFloat(labels.get(labels.size() - 1));
            final float lastValue = max - maxLabel;

            if (Float.compare(lastValue, 0f) >= 0 && countLabel > 0) {
                final float divider = maxLabel / countLabel;
                // The second term is a lower bound that grows with max and countLabel. For max 11
                // and countLabel 4 it is about 0.204.
                lastWeight = Math.max(lastValue / divider, (max / 100f * 0.01f + 0.05f) * countLabel);

            } else {
                lastWeight = 1f;
            }
        } catch (NullPointerException | NumberFormatException | IndexOutOfBoundsException e) {
            Logger.logError("chart grid", e);
            lastWeight = 1f;
        }

        for (int i = 0; i < labels.size(); i++) {
            boolean isLast = (i == labels.size() - 1);
            String l = labels.get(i);

            // Width 0 plus a weight makes LinearLayout share the row's width among the cells by
            // their weights.
            RelativeLayout rl = (RelativeLayout) View.inflate(getContext(), R.layout.item_chart_grid_x, null);

            LinearLayout.LayoutParams paramsX = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            paramsX.weight = isLast ? lastWeight : 1f;
            rl.setLayoutParams(paramsX);

            TextView tvLabel = rl.findViewById(R.id.tv_label);
            View divider = rl.findViewById(R.id.divider);
            // A zero id keeps the background defined in the item layout.
            if (dividerDrawableId != 0) {
                divider.setBackgroundResource(dividerDrawableId);
            }
            tvLabel.setTextColor(ContextCompat.getColor(getContext(), textColorId));
            if (mTypeFace != null) {
                tvLabel.setTypeface(mTypeFace);
            }
            tvLabel.setText(l);
            mLabelsX.add(tvLabel);
            mllX.addView(rl);
        }

        addView(mllX);

        {   // Добавление правого ребра
            View view = View.inflate(getContext(), R.layout.item_chart_grid_x, null);
            view.findViewById(R.id.divider).setBackgroundResource(dividerDrawableId);
            // Aligning this view to the parent's right puts a closing divider at the far edge,
            // after the weighted cells.
            LayoutParams paramsX = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            paramsX.addRule(ALIGN_PARENT_RIGHT);
            view.setLayoutParams(paramsX);
            addView(view);
        }

        // Only the first character of the first label is measured. Half its width shifts the X row
        // left, and its height is added to the bottom margins of the Y column and the chart.
        Rect textBounds = new Rect();
        if (mLabelsX != null && !mLabelsX.isEmpty()) {
            Paint textPaint = mLabelsX.get(0).getPaint();
            textPaint.getTextBounds(labels.get(0), 0, 1, textBounds);
        }

        adjustMargin(-textBounds.width() / 2, textBounds.height());
    }

    public void setAxisYLabels(float min, float max, int countLabel, ILabelValueFormatter formatter, int dividerDrawableId, int textColorId) {
        checkParameters(min, max);
        // Removing the column first avoids adding a view that already has a parent, which would
        // throw. Cells from earlier calls are still inside it.
        removeView(mllY);

        // A fixed 35 dp label width and a 5 dp gap, converted to pixels. Their sum is how far the
        // X row and the chart move right.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, getContext().getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics());

        // Passing true for isXAxisFloatValue keeps the step fractional. The labels are reversed so
        // the vertical list shows the highest value at the top.
        List<String> labels = getLabelStrings(min, max, countLabel, formatter, false, true);
        Collections.reverse(labels);
        for (String l : labels) {
            RelativeLayout rl = (RelativeLayout) View.inflate(getContext(), R.layout.item_chart_grid_y, null);

            LinearLayout.LayoutParams paramsY = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            paramsY.weight = 1;
            rl.setLayoutParams(paramsY);

            TextView tvLabel = rl.findViewById(R.id.tv_label);
            tvLabel.setWidth(width);
            tvLabel.setTextColor(ContextCompat.getColor(getContext(), textColorId));
            if (mTypeFace != null) {
                tvLabel.setTypeface(mTypeFace);
            }
            tvLabel.setText(l);
            mLabelsY.add(tvLabel);
            if (dividerDrawableId != 0) {
                View divider = rl.findViewById(R.id.divider);
                divider.setBackgroundResource(dividerDrawableId);
            }
            mllY.addView(rl);
        }

        addView(mllY);

        // This uses the first X label's paint. If no X labels exist yet, the bounds stay empty and
        // no vertical shift is applied.
        Rect textBounds = new Rect();
        if (mLabelsX != null && !mLabelsX.isEmpty()) {
            Paint textPaint = mLabelsX.get(0).getPaint();
            textPaint.getTextBounds(labels.get(0), 0, 1, textBounds);
        }

        adjustMargin(width + margin, -textBounds.height() / 2);
    }

    /**
     * The chart must already carry RelativeLayout.LayoutParams, or the cast fails. Each side
     * margin shrinks by CHART_PADDING_PD dp, which widens the chart.
     */
    public void setChart(Chart chart) {
        this.mChart = chart;
        LayoutParams params = (LayoutParams) chart.getLayoutParams();
        params.leftMargin -= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHART_PADDING_PD, getContext().getResources().getDisplayMetrics());
        params.rightMargin -= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CHART_PADDING_PD, getContext().getResources().getDisplayMetrics());
        mChart.setLayoutParams(params);
    }

    /**
     * Affects only labels created after this call.
     */
    public void setTypeFace(Typeface typeFace) {
        mTypeFace = typeFace;
    }

    public void setValueOffset(float offset) {
        mValueOffset = offset;
    }

    /**
     * Turns a value into label text. setAxisXLabels parses the last result back with
     * Float.parseFloat to size the final cell.
     */
    public interface ILabelValueFormatter {
        String format(float value);
    }
}
