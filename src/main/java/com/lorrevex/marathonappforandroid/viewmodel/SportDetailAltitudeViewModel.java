/*
 * Draws an altitude-over-time line chart for one run from its track points. setRunRecord is the
 * entry point: it ignores the call unless the fragment is attached and an activity exists. With 50
 * or fewer points it shows the not-enough-data text and hides the unit labels. Otherwise it stores
 * the record in runRecord and calls configureChart and then drawAltitudeChart, both of which read
 * that field. drawAltitudeChart samples the points into one entry per minute and lifts the series
 * so it has no negative values. A left-axis formatter captures the same offset and adds it back on
 * the labels.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.lorrevex.marathonappforandroid.bean.run.TrackpointsBean;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailAltitudeBinding;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;
import com.lorrevex.marathonappforandroid.view.fragment.SportDetailAltitudeFragment;

import java.util.ArrayList;
import java.util.List;

public class SportDetailAltitudeViewModel extends SportDetailBaseViewModel {
    public SportDetailAltitudeFragment fragment;
    public FragmentSportDetailAltitudeBinding binding;
    public RunRecordBean runRecord;

    public SportDetailAltitudeViewModel(SportDetailAltitudeFragment fragment,
                                        FragmentSportDetailAltitudeBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Returns the lowest Y truncated to int, but never above 0, because the search starts from 0.
     * An empty or all-positive list gives 0. Entries of -12.7 and 5 give -12.
     */
    public final int findMinY(List<Entry> entries) {
        int minValue = 0;
        for (Entry entry : entries) {
            int value = (int) entry.getY();
            if (value < minValue) {
                minValue = value;
            }
        }
        return minValue;
    }

    public final void configureChart() {
        binding.lineChart.setDragEnabled(true);
        binding.lineChart.setPinchZoom(false);
        binding.lineChart.setScaleXEnabled(true);
        binding.lineChart.setScaleYEnabled(false);
        binding.lineChart.setDescription(null);
        binding.lineChart.getLegend().setEnabled(false);
        binding.lineChart.getPaint(Chart.PAINT_INFO).setColor(Color.WHITE);
        binding.lineChart.animateX(2000);
        binding.lineChart.setExtraBottomOffset(3f);
        Typeface typeface = TypefaceUtils.getInstance().getTypeBoldItalic(fragment.getActivity());
        XAxis xAxis = binding.lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_ffffff));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(true);
        // Track points may be null here, so the label count is only set when they exist, and it is
        // capped at 6 (4 points give 4 labels).
        if (runRecord.getTrackpoints() != null) {
            xAxis.setLabelCount(runRecord.getTrackpoints().size() < 6 ? runRecord.getTrackpoints().size() : 6);
        }
        xAxis.setTypeface(typeface);
        xAxis.setTextSize(12f);
        YAxis yAxis = binding.lineChart.getAxisLeft();
        yAxis.setDrawLabels(true);
        yAxis.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_ffffff));
        yAxis.setGridLineWidth(2f);
        yAxis.setGridGradientColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_00f6f6f6),
                ContextCompat.getColor(fragment.getActivity(), R.color.color_1af6f6f6));
        yAxis.setLabelCount(5, true);
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawGridLines(true);
        yAxis.setDrawAxisLine(false);
        yAxis.setTypeface(typeface);
        yAxis.setTextSize(12f);
        binding.lineChart.getAxisRight().setEnabled(false);
    }

    /**
     * Needs runRecord to be set with a non-null track point list; setRunRecord only gets here with
     * more than 50 points. X is elapsed minutes and Y is whole metres of altitude.
     */
    public final void drawAltitudeChart() {
        List<Entry> chartEntries = new ArrayList<>();
        List<TrackpointsBean> trackpoints = runRecord.getTrackpoints();
        int duration = (int) runRecord.getDuration();
        // Sample roughly 50 track points, keeping at most one entry per minute
        int step = trackpoints.size() / 50 < 1 ? 1 : trackpoints.size() / 50;
        // Starts at -1 so the first sampled point, at minute 0, is always kept.
        int lastMinute = -1;
        int i;
        for (i = 0; i < trackpoints.size(); i += step) {
            // Integer maths turns the sample index into elapsed minutes by spreading the duration
            // evenly over the points. With duration 3600, 120 points and step 2, i = 2 gives
            // 3600*2/120/60 = 1. This keeps X values strictly increasing, since a minute is only
            // added once.
            int minute = duration * i / trackpoints.size() / 60;
            if (minute != lastMinute) {
                int altitude = (int) trackpoints.get(i).getAltitude();
                chartEntries.add(new Entry(minute, altitude));
                lastMinute = minute;
            }
        }
        // Shift negative altitudes above zero; the axis formatter shifts the labels back
        final int minY = findMinY(chartEntries);
        if (minY < 0) {
            for (Entry entry : chartEntries) {
                entry.setY(entry.getY() - minY);
            }
        }
        // The first entry (minute 0) is dropped after the shift, so minY may come from a point
        // that is no longer plotted.
        if (chartEntries.size() > 0) {
            chartEntries.remove(0);
        }
        LineDataSet lineDataSet = new LineDataSet(chartEntries, null);
        lineDataSet.setColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_32c5ff));
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(3f);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setCubicIntensity(0.5f);
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setDrawFilled(false);
        // Undoes the shift on the axis labels. With minY = -12, a plotted 0 is labelled "-12" and
        // a plotted 30 is labelled "18". When minY is 0 the labels equal the plotted values.
        binding.lineChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.valueOf((int) (value + minY));
            }
        });
        LineData lineData = new LineData(lineDataSet);
        binding.lineChart.setData(lineData);
        binding.lineChart.invalidate();
    }

    @Override
    public void setRunRecord(RunRecordBean runRecordBean) {
        // Returns before touching the binding when the fragment is not attached, leaving the chart
        // and runRecord unchanged.
        if (!fragment.isAdded()) {
            return;
        }
        if (runRecordBean != null && fragment.getActivity() != null) {
            // More than 50 points are required, which also keeps the sampling step at 1 or more.
            // On this path runRecord is not updated, so any earlier record stays stored.
            if (runRecordBean.getTrackpoints() == null || runRecordBean.getTrackpoints().isEmpty() || runRecordBean.getTrackpoints().size() <= 50) {
                binding.lineChart.getPaint(Chart.PAINT_INFO).setColor(Color.WHITE);
                binding.lineChart.setNoDataText(fragment.getActivity().getString(R.string.sport_detail_data_not_enough));
                binding.tvMetre.setVisibility(View.GONE);
                binding.tvKm.setVisibility(View.GONE);
                return;
            }
            // Must be assigned before configureChart and drawAltitudeChart, which both read it.
            runRecord = runRecordBean;
            configureChart();
            drawAltitudeChart();
        }
    }

    @Override
    public void setTopBottomHeight(int topHeight, int bottomHeight) {
        // Bottom padding adds a fixed 30dp, converted to pixels, on top of the caller's bottom
        // height.
        binding.rlRoot.setPadding(0, topHeight, 0, bottomHeight + DensityUtils.dip2px(30f));
    }

    @Override
    public void setRunBrief(RunRecordBriefBean recordBriefBean) {

    }
}
