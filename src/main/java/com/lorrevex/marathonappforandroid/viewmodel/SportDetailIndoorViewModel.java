/*
 * Shows a pie chart comparing how many laps of an indoor run were at or faster than the run's
 * average pace against how many were slower. setRunRecord ignores null records, sends the
 * run-track-draw-finished event, then calls configurePieChart and populatePieChart in that order.
 * configurePieChart turns the center text on, and populatePieChart turns it off again when the run
 * has more than two laps. With no lap info or two laps or fewer, the chart shows a single faint
 * full ring with the center text and no legend.
 */
package com.lorrevex.marathonappforandroid.viewmodel;

import androidx.core.content.ContextCompat;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBriefBean;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.lorrevex.marathonappforandroid.databinding.FragmentSportDetailIndoorBinding;
import com.lorrevex.marathonappforandroid.eventbus.EventManager;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.view.fragment.SportDetailIndoorFragment;

import java.util.ArrayList;

public class SportDetailIndoorViewModel extends SportDetailBaseViewModel {
    public SportDetailIndoorFragment fragment;
    public FragmentSportDetailIndoorBinding binding;

    public SportDetailIndoorViewModel(SportDetailIndoorFragment fragment, FragmentSportDetailIndoorBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        // Blanks the no-data text so an empty chart shows nothing before a record arrives.
        binding.pieChart.setNoDataText("");
    }

    public final void configurePieChart() {
        binding.pieChart.getDescription().setEnabled(false);
        binding.pieChart.setRotationEnabled(false);
        binding.pieChart.setHighlightPerTapEnabled(false);
        binding.pieChart.setDrawHoleEnabled(true);
        binding.pieChart.setHoleRadius(88f);
        binding.pieChart.setHoleColor(ContextCompat.getColor(fragment.getActivity(), R.color.transparent));
        binding.pieChart.setDrawEntryLabels(false);
        binding.pieChart.setDrawCenterText(true);
        // This text stays visible only in the too-few-laps case, because populatePieChart hides it
        // otherwise.
        binding.pieChart.setCenterText(fragment.getString(R.string.sport_detail_unenough_two_km));
        binding.pieChart.setCenterTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.seventy_percent_white_text_color));
        binding.pieChart.setNoDataText("");
    }

    public final void populatePieChart(RunRecordBean runRecord) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        // A null lap info, or two or fewer laps, produces one 100-valued slice in a faint colour,
        // with the legend off. The legend is still styled below but stays hidden.
        if (runRecord.getLapinfo() == null || runRecord.getLapinfo().getLapDetail().size() <= 2) {
            entries.add(new PieEntry(100));
            colors.add(ContextCompat.getColor(fragment.getActivity(), R.color.color_1af6f6f6));
            binding.pieChart.getLegend().setEnabled(false);
        } else {
            binding.pieChart.setDrawCenterText(false);
            binding.pieChart.animateY(1400, Easing.EaseInOutQuad);
            int fastTag = 0;
            int slowTag = 0;
            for (int i = 0; i < runRecord.getLapinfo().getLapDetail().size(); i++) {
                // A lap whose pace equals the average counts as fast, so the two counts always add
                // up to the lap count.
                if (runRecord.getLapinfo().getLapDetail().get(i).getPace() <= runRecord.getAvrPace()) {
                    fastTag++;
                } else {
                    slowTag++;
                }
            }
            int sum = runRecord.getLapinfo().getLapDetail().size();
            // The slice size uses float division, but the label uses integer division. With 7 laps
            // and 5 fast, the slices are 71.43 and 28.57 while the labels read 71% and 28%, so the
            // labels can sum to less than 100.
            entries.add(new PieEntry(100f * fastTag / sum, "快 " + (100 * fastTag / sum) + "%"));
            entries.add(new PieEntry(100f * slowTag / sum, "慢 " + (100 * slowTag / sum) + "%"));
            colors.add(ContextCompat.getColor(fragment.getActivity(), R.color.sport_detail_fast_pace));
            colors.add(ContextCompat.getColor(fragment.getActivity(), R.color.sport_detail_slow_pace));
        }

        // The legend is centred and vertical, and is pulled left and up by fixed offsets so it
        // sits inside the ring's hole (hole radius 88).
        Legend legend = binding.pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setXOffset(-5);
        legend.setYOffset(-30);
        legend.setTextSize(14);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.color_ffffff));


        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setSliceSpace(3f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(12f);
        data.setDrawValues(false);
        binding.pieChart.setData(data);

        // Clears any previous highlight, since taps do not highlight slices.
        binding.pieChart.highlightValues(null);

        binding.pieChart.invalidate();
    }

    @Override
    public void setRunRecord(RunRecordBean runRecordBean) {
        if (runRecordBean == null) {
            return;
        }
        // Sent before the chart is built and for any non-null record, including ones with too few
        // laps.
        EventManager.notifyRunTrackDrawFinished();
        configurePieChart();
        populatePieChart(runRecordBean);
    }


    @Override
    public void setTopBottomHeight(int topHeight, int bottomHeight) {
        binding.rlRoot.setPadding(0, topHeight, 0, bottomHeight + DensityUtils.dip2px(40f));
    }


    @Override
    public void setRunBrief(RunRecordBriefBean recordBriefBean) {

    }
}
