/*
 * Draws a heart-rate-over-time line chart for one run from its heart-rate samples. setRunRecord
 * stores the record and, once the fragment is attached, either shows the not-enough-data text and
 * hides the two time labels or calls configureChart and then drawHeartRateChart. Both methods read
 * runRecord and its sample list, so they run only after that list is known to be non-empty. Each
 * sample is placed at its whole minute after the run start, and the chart draws a smoothed red
 * line without fill. The class extends the chart base type but builds and styles its chart
 * directly on the binding.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.HbInfoBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailHrBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SportDetailHrViewModel extends SportDetailChartBaseViewModel {
    public BaseFragment fragment;
    public FragmentSportDetailHrBinding binding;
    public RunRecordBean runRecord;

    public SportDetailHrViewModel(BaseFragment fragment, FragmentSportDetailHrBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    public final void configureChart() {
        binding.lineChart.setDragEnabled(true);
        binding.lineChart.setPinchZoom(false);
        binding.lineChart.setScaleXEnabled(true);
        binding.lineChart.setScaleYEnabled(false);
        binding.lineChart.setDescription(null);
        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.getPaint(Chart.PAINT_INFO).setColor(Color.WHITE);
        binding.lineChart.setNoDataText(fragment.getString(R.string.run_detail_chart_hr_empty));
        binding.lineChart.animateX(2000);
        binding.lineChart.setExtraBottomOffset(3f);
        Typeface typeface = TypefaceUtils.getInstance().getTypeBoldItalic(fragment.getContext());
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(fragment.getResources().getColor(R.color.color_ffffff));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        // Uses one X label per sample up to a cap of 6. The sample list is non-empty here because
        // setRunRecord checks it first.
        xAxis.setLabelCount(runRecord.getHbInfo().size() < 6 ? runRecord.getHbInfo().size() : 6);
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(12f);
        YAxis yAxis = binding.lineChart.getAxisLeft();
        yAxis.setDrawLabels(true);
        yAxis.setTextColor(fragment.getResources().getColor(R.color.color_ffffff));
        yAxis.setGridLineWidth(2f);
        yAxis.setGridGradientColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_00f6f6f6),
                ContextCompat.getColor(fragment.getActivity(), R.color.color_1af6f6f6));
        yAxis.setLabelCount(5, true);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawAxisLine(false);
        // The Y axis is pinned to start at 0 bpm, and the formatter shows whole numbers by
        // truncating (142.8 is shown as "142").
        yAxis.setAxisMinimum(0f);
        yAxis.setTypeface(typeface);
        yAxis.setTextSize(12f);
        yAxis.setValueFormatter(new ValueFormatter(){
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int)value);
            }
        });
        binding.lineChart.getAxisRight().setEnabled(false);
    }

    public final void drawHeartRateChart() {
        List<HbInfoBean> hbInfo = runRecord.getHbInfo();
        ArrayList<Entry> chartEntries = new ArrayList<>();
        // The run length in whole minutes. It is the upper bound for sample positions and uses the
        // same time unit as the sample timestamps, converted by /60.
        int durationPerMinutes = (int) runRecord.getDuration() / 60;
        for (HbInfoBean hbInfoBean : hbInfo) {
            long timestamp = hbInfoBean.getTimestamp();
            int bpm = hbInfoBean.getBpm();
            // The difference from the start time is cast to int before dividing. With start 1000,
            // a timestamp of 1125 gives 2.
            int minutesPerCount = (int) (timestamp - runRecord.getStartTime()) / 60;
            // Samples in the first minute, or before the start, are skipped, so the line begins at
            // minute 1. Several samples in the same minute each add an entry at the same X.
            if (minutesPerCount > 0) {
                // Stops at the first sample past the run length. With a duration of 1800 the limit
                // is 30, so a sample at minute 31 ends the loop and later samples are not
                // examined.
                if (minutesPerCount > durationPerMinutes) {
                    break;
                }
                chartEntries.add(new Entry(minutesPerCount, bpm));
            }
        }

        LineDataSet set = new LineDataSet(chartEntries, null);
        set.setColor(fragment.getResources().getColor(R.color.color_ff2d21));
        set.setDrawCircles(false);
        set.setLineWidth(3f);
        set.setValueTextSize(9f);
        set.setHighlightEnabled(false);
        set.setDrawValues(false);
        set.setCubicIntensity(0.5f);
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set.setDrawFilled(false);

        LineData data = new LineData(set);
        binding.lineChart.setData(data);
        binding.lineChart.invalidate();
    }


    @Override
    public void setRunRecord(RunRecordBean runRecordBean) {
        // Stored before the attachment check, so the record is kept even when drawing is skipped.
        this.runRecord = runRecordBean;
        if (!fragment.isAdded()) {
            return;
        }
        // An empty or null sample list shows the not-enough-data message in place of the chart and
        // hides the time labels. The chart itself is not configured in this case.
        if (runRecordBean.getHbInfo() == null || runRecordBean.getHbInfo().isEmpty()) {
            binding.lineChart.getPaint(Chart.PAINT_INFO).setColor(Color.WHITE);
            binding.lineChart.setNoDataText(fragment.getActivity().getString(R.string.sport_detail_data_not_enough));
            binding.tvSomeTimes.setVisibility(View.GONE);
            binding.tvTime.setVisibility(View.GONE);
        } else {
            configureChart();
            drawHeartRateChart();
        }
    }


    @Override
    public void setTopBottomHeight(int topHeight, int bottomHeight) {
        binding.rlRoot.setPadding(0, topHeight, 0, bottomHeight + DensityUtils.dip2px(30f));
    }


    @Override
    public void setRunBrief(RunRecordBriefBean recordBriefBean) {

    }
}
