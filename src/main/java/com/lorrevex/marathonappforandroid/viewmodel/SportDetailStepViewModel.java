/*
 * Draws one line chart of a run's step data with two lines: the step count of each entry on the
 * left axis, and average step length on the right axis. setRunRecord stores the record in
 * runRecord, which all three helpers read. It then calls setupStepChart to style the chart and
 * axes, createLineData for the step-count line, and addStepLengthDataSet to add the step-length
 * line, before setting and redrawing the data. A missing or empty step list hides the three
 * summary text views and shows the not-enough-data text instead of a chart.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.bean.run.StepInfoBean;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailStepBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SportDetailStepViewModel extends SportDetailChartBaseViewModel {


    public int animDuration;
    public RunRecordBean runRecord;
    public BaseFragment fragment;
    public FragmentSportDetailStepBinding binding;

    public SportDetailStepViewModel(BaseFragment fragment, FragmentSportDetailStepBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }


    /**
     * Expects runRecord to be set and its step list to be non-null, since the animation length is
     * computed from its size before any null check.
     */
    public final void setupStepChart() {
        binding.lineChart.setDragEnabled(true);
        binding.lineChart.setPinchZoom(false);
        binding.lineChart.setScaleXEnabled(true);
        binding.lineChart.setScaleYEnabled(false);
        binding.lineChart.setDescription(null);
        binding.lineChart.getLegend().setEnabled(false);
        // paint index 7: info (no-data) text paint
        binding.lineChart.getPaint(Chart.PAINT_INFO).setColor(Color.WHITE);
        binding.lineChart.setNoDataText(fragment.getString(R.string.sport_detail_data_not_enough));
        binding.lineChart.animateX(2000);
        binding.lineChart.setExtraBottomOffset(3f);

        // Gives 80 ms of animation per entry, capped at 2000 ms: 10 entries give 800 ms, and 25 or
        // more give 2000 ms.
        animDuration = Math.min(runRecord.getStepInfo().size() * 80, 2000);

        binding.lineChart.animateX(animDuration);

        Typeface boldTypeface = TypefaceUtils.getInstance().getTypeBoldItalic(fragment.getContext());

        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(fragment.getResources().getColor(R.color.color_ffffff));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        if (runRecord.getStepInfo() != null) {
            // Caps the x labels at six: 4 entries give 4 labels, and 9 entries give 6.
            xAxis.setLabelCount(runRecord.getStepInfo().size() < 6 ? runRecord.getStepInfo().size() : 6);
        }
        xAxis.setTextSize(12f);
        xAxis.setTypeface(boldTypeface);

        YAxis leftAxis = binding.lineChart.getAxisLeft();
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(fragment.getResources().getColor(R.color.color_5ad0ff));
        leftAxis.setGridLineWidth(2f);
        leftAxis.setGridGradientColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_00f6f6f6), ContextCompat.getColor(fragment.getActivity(), R.color.color_1af6f6f6));
        // Passing true forces exactly five evenly spaced labels between the axis minimum and
        // maximum.
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        // Pins the step-count axis to start at zero rather than at the smallest value.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTypeface(boldTypeface);
        leftAxis.setTextSize(12f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Drops the fraction, so 87.6 is shown as "87".
                return String.valueOf((int) value);
            }
        });

        YAxis rightAxis = binding.lineChart.getAxisRight();
        rightAxis.setDrawLabels(true);
        rightAxis.setTextColor(fragment.getResources().getColor(R.color.color_22a0ff));
        rightAxis.setLabelCount(5, true);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setAxisMinimum(0f);
        // The step-length axis has a fixed range of 0 to 3, so its scale does not follow the data.
        rightAxis.setAxisMaximum(3f);
        rightAxis.setTypeface(boldTypeface);
        rightAxis.setTextSize(12f);
        rightAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return MarathonDataUtils.formatStepLengthToChart(value);
            }
        });
    }

    public final LineData createLineData() {
        List<StepInfoBean> stepInfoBeans = runRecord.getStepInfo();
        // Returns null after hiding the summary views; setRunRecord checks for this null before
        // using the result.
        if (stepInfoBeans == null || stepInfoBeans.isEmpty()) {
            binding.tvStep.setVisibility(View.GONE);
            binding.tvMeter.setVisibility(View.GONE);
            binding.tvTime.setVisibility(View.GONE);
            binding.lineChart.setNoDataText(fragment.getActivity().getString(R.string.sport_detail_data_not_enough));
            return null;
        }
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < stepInfoBeans.size(); i = i + 1) {
            // X starts at 1 for the first entry, so entry i sits at x = i + 1.
            // addStepLengthDataSet uses the same x values, so both lines share positions.
            values.add(new Entry((i + 1), stepInfoBeans.get(i).getStep()));
        }

        // Passes a null label; the legend is disabled in setupStepChart, so no label is shown.
        LineDataSet lineDataSet = new LineDataSet(values, null);

        lineDataSet.setColor(fragment.getResources().getColor(R.color.color_5ad0ff));
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(3f);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setCubicIntensity(0.5f);
        // Horizontal bezier mode uses the cubic intensity set above to smooth the line between
        // points.
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setDrawFilled(false);

        return new LineData(lineDataSet);
    }

    public final void addStepLengthDataSet(LineData lineData) {
        List<StepInfoBean> stepInfoBeans = runRecord.getStepInfo();
        if (stepInfoBeans == null || stepInfoBeans.isEmpty()) {
            return;
        }
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < stepInfoBeans.size(); i = i + 1) {
            StepInfoBean stepInfoBean = stepInfoBeans.get(i);
            // Step length is distance divided by step count, and an entry with zero steps maps to
            // 0 to avoid dividing by zero. The float cast makes the division fractional: distance
            // 120 and step 150 give 0.8.
            float stepLength = stepInfoBean.getStep() == 0 ? 0f : (float) stepInfoBean.getDistance() / stepInfoBean.getStep();
            values.add(new Entry(i + 1, stepLength));
        }

        LineDataSet lineDataSet = new LineDataSet(values, null);

        // Ties this line to the right axis, whose fixed 0 to 3 range and formatter were set in
        // setupStepChart.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setColor(fragment.getResources().getColor(R.color.color_22a0ff));
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(3f);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setCubicIntensity(0.5f);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setDrawFilled(false);
        // A 5-unit dash with a 5-unit gap sets this line apart from the solid step-count line.
        lineDataSet.enableDashedLine(5, 5, 0f);

        // Appends to the LineData from createLineData, so the step-count set stays at index 0 and
        // the step-length set is at index 1.
        lineData.addDataSet(lineDataSet);
    }

    @Override
    public void setRunRecord(RunRecordBean runRecordBean) {
        // Leaves the views untouched when the fragment is missing or no longer attached to an
        // activity.
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        if (runRecordBean.getStepInfo() == null || runRecordBean.getStepInfo().isEmpty()) {
            binding.tvStep.setVisibility(View.GONE);
            binding.tvMeter.setVisibility(View.GONE);
            binding.tvTime.setVisibility(View.GONE);
            // setupStepChart is skipped on this path, so the info paint colour is set here as
            // well.
            binding.lineChart.getPaint(Chart.PAINT_INFO).setColor(Color.WHITE);
            binding.lineChart.setNoDataText(fragment.getActivity().getString(R.string.sport_detail_data_not_enough));
            return;
        }
        // Must be set before setupStepChart and createLineData, which both read runRecord.
        this.runRecord = runRecordBean;
        setupStepChart();
        LineData lineData = createLineData();
        // Null only when the step list is empty, which the check above has already handled.
        if (lineData == null) {
            return;
        }
        addStepLengthDataSet(lineData);
        binding.lineChart.setData(lineData);
        // Forces a redraw so the new data sets show at once.
        binding.lineChart.invalidate();
    }

    @Override
    public void setTopBottomHeight(int top, int bottom) {
        // Adds 30 dp, converted to pixels, below the requested bottom padding, so the chart's
        // bottom labels get extra room.
        binding.rlRoot.setPadding(0, top, 0, bottom+ DensityUtils.dip2px(30));
    }

    /**
     * The step view uses only the full record, so the brief data is ignored.
     */
    @Override
    public void setRunBrief(RunRecordBriefBean runRecordBriefBean) {

    }
}
