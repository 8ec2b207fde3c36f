/*
 * Builds a lap-by-lap RecyclerView for one recorded run, with three row kinds: a per-lap bar chart
 * at position 0, a column header at position 1, and one row per lap after that. setData first
 * passes the caller's list to calculateLapStats. That method writes into each lap bean its
 * cumulative time, its difference from the record's average pace, five-lap segment totals and a
 * 0..1 place between the record's fastest and slowest pace. setData then adds two null
 * placeholders at the front, so each lap bean sits at the position getItemViewType gives the lap
 * layout. The chart takes its laps from the record's own lap info, not from the adapter list. When
 * the record's environment code is 4, isIndoor switches the chart, header and rows from pace to
 * speed.
 */
package com.lorrevex.marathonappforandroid.adapter.sport;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevex.marathonappforandroid.R;
import com.lorrevex.marathonappforandroid.adapter.BaseRecyclerViewAdapter;
import com.lorrevex.marathonappforandroid.bean.run.LapDetailBean;
import com.lorrevex.marathonappforandroid.bean.run.RunRecordBean;
import com.github.mikephil.charting.charts.BarRoundCapChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lorrevex.marathonappforandroid.util.DensityUtils;
import com.lorrevex.marathonappforandroid.util.MarathonDataUtils;
import com.lorrevex.marathonappforandroid.util.ScreenUtil;
import com.lorrevex.marathonappforandroid.util.TypefaceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 数据详情Lap Adapter
 */
public class SportDetailLapAdapter extends BaseRecyclerViewAdapter<LapDetailBean> {
    /**
     * Supplies the max, min and average pace, total duration, distance and lap info used by both
     * the statistics and the chart.
     */
    public RunRecordBean runRecord;

    /**
     * Fixed once in the constructor and read by every holder: it switches chart values to 3600 /
     * pace, changes the header titles and formats lap rows as speed.
     */
    public boolean isIndoor;

    /**
     * The record must not be null, because its environment is read straight away.
     */
    public SportDetailLapAdapter(Context context, RunRecordBean runRecord) {
        super(context);
        this.runRecord = runRecord;
        isIndoor = runRecord.getEnvironment() == 4;
    }

    /**
     * Changes the given beans in place and returns nothing; a null or empty list returns at once
     * and leaves everything unchanged. Only the last lap can be flagged incomplete, and only when
     * isCompletedLap rejects its distance.
     */
    public final void calculateLapStats(List<LapDetailBean> calculateLaps) {
        if (calculateLaps == null || calculateLaps.isEmpty()) {
            return;
        }
        double maxPace = runRecord.getMaxPace();
        double minPace = runRecord.getMinPace();
        double paceSum = 0;  //总配速
        double distanceSum = 0;  //5倍距离的总和
        double durationSum = 0; //5倍时长的总和
        int avgPace = 0;  //平均配速
        double lapDistance; //单次距离
        int lapDuration; //单次配时
        int totalDuration = 0; //累加配时
        for (int i = 0; i < calculateLaps.size(); i++) {
            // Truncates the record's average pace to a whole number, so every pace difference
            // below is measured against the truncated value.
            avgPace = (int) runRecord.getAvrPace();
            LapDetailBean lap = calculateLaps.get(i);
            boolean isCanSegment = MarathonDataUtils.isCompletedLap(lap.getDistance());
            boolean isLastLap = i == calculateLaps.size() - 1;
            lap.setIncomplete(isLastLap && !isCanSegment); // 不完整
            double pace = lap.getPace();
            // Distance is truncated and duration rounded before summing, so 999.7 adds 999 to
            // distanceSum and 299.6 s adds 300 to the time totals.
            lapDistance = (int) lap.getDistance();
            lapDuration = (int) Math.round(lap.getDuration());
            paceSum = paceSum + pace;
            distanceSum = distanceSum + lapDistance;
            durationSum = durationSum + lapDuration;
            totalDuration = totalDuration + lapDuration;
            // The running total of rounded durations; the last lap's value is replaced after the
            // loop.
            lap.setAccumulatedTime(totalDuration);
            lap.setPaceDiff(pace - avgPace); // 与平均值差值
            // Closes a segment at indices 4, 9, 14 and so on, but only when that lap counts as
            // completed; otherwise the sums are not reset and carry into the next group. Example:
            // five laps of 300 s over 1000 each give durationSum 1500 and distanceSum 5000, so the
            // segment pace is 1500*1000/5000 = 300.
            if ((i + 1) % 5 == 0 && isCanSegment) {
                lap.setSegmentAccumulatedTime((int) durationSum); // 5倍距离总时长
                double avgSegmentPace = 0;
                if (distanceSum > 0) {
                    // The int cast truncates the segment pace even though it is stored in a
                    // double.
                    avgSegmentPace = (int) (1.0 * durationSum * 1000 / distanceSum);
                } else {
                    // Reached only when the truncated distances of the group add up to zero, which
                    // avoids dividing by zero.
                    avgSegmentPace = paceSum / 5.0;
                }
                lap.setSegmentPace(avgSegmentPace);
                lap.setSegmentPaceDiff(avgSegmentPace - avgPace);
                distanceSum = 0;
                durationSum = 0;
            }
            // -1 marks the incomplete final lap; LapViewHolder treats -1 like any in-between value
            // and shows the normal colour.
            if (isLastLap && !isCanSegment) {
                lap.setPaceMaxPercent(-1);
            } else {
                // Exact matches with the record's min or max pace give 0 or 1; any other pace is
                // placed linearly between them, e.g. min 280, max 360, pace 300 gives (300-280)/80
                // = 0.25. If min equals max and the pace matches neither, the result is -1.
                if (pace == minPace) { //快配
                    lap.setPaceMaxPercent(0);
                } else if (pace == maxPace) { //慢配
                    lap.setPaceMaxPercent(1);
                } else if (minPace != maxPace) { //一般
                    lap.setPaceMaxPercent((pace - minPace) / (maxPace - minPace));
                } else {
                    lap.setPaceMaxPercent(-1);
                }
            }
        }
        LapDetailBean lap = calculateLaps.get(calculateLaps.size() - 1);

        // The last lap shows the record's full duration instead of the sum of rounded lap
        // durations.
        lap.setAccumulatedTime((int) runRecord.getDuration());
        // With exactly five laps and a complete last lap, the first segment's time is also set to
        // the record duration.
        if (!lap.isIncomplete() && calculateLaps.size() == 5) {
            lap.setSegmentAccumulatedTime((int) runRecord.getDuration());
        }

    }


    /**
     * viewType values are the layout ids returned by getItemViewType, so the chart and header
     * cases inflate viewType directly; every other value gets the lap layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = getLayoutInflater();
        View view;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case R.layout.item_sport_detail_lap_chart:
                view = inflater.inflate(viewType, parent, false);
                holder = new ChartViewHolder(view);
                break;

            case R.layout.item_sport_detail_lap_header:
                view = inflater.inflate(viewType, parent, false);
                holder = new HeaderViewHolder(view);
                break;

            default:
                view = inflater.inflate(R.layout.item_sport_detail_lap, parent, false);
                holder = new LapViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Statistics are computed on the caller's list before copying, so the adapter holds the same
     * already-updated beans. A null list still gives two placeholders, so the chart and header
     * rows always appear.
     */
    @Override
    public void setData(List<LapDetailBean> data) {
        calculateLapStats(data);
        List<LapDetailBean> copyData = new ArrayList<>();
        if (data != null) {
            copyData.addAll(data);
        }
        // Two inserts at index 0 take positions 0 and 1, which getItemViewType reserves for the
        // chart and the header.
        copyData.add(0, null);
        copyData.add(0, null);
        super.setData(copyData);
    }

    /**
     * data is null for positions 0 and 1; the chart and header branches do not read it. The header
     * titles are replaced only when indoor; otherwise the layout's own text stays.
     */
    @Override
    public void bindView(LapDetailBean data, int position, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof ChartViewHolder) {
            ChartViewHolder chartViewHolder = (ChartViewHolder) viewHolder;
            chartViewHolder.bindRecord(runRecord);
        } else if (viewHolder instanceof LapViewHolder) {
            LapViewHolder lapViewHolder = (LapViewHolder) viewHolder;
            lapViewHolder.bind(data, position);
        } else if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            if (isIndoor) {
                headerViewHolder.paceTitleText.setText(R.string.sport_detail_speed_unit);
                headerViewHolder.durationTitleText.setText(R.string.sport_detail_cycling_duration);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return R.layout.item_sport_detail_lap_chart;
        } else if (position == 1) {
            return R.layout.item_sport_detail_lap_header;
        } else {
            return R.layout.item_sport_detail_lap;
        }
    }

    /**
     * Draws one bar per lap. Fastest and slowest laps get their own colours, and the left axis
     * shows values as mm:ss pace or, indoors, as speed.
     */
    public class ChartViewHolder extends RecyclerView.ViewHolder {
        public BarRoundCapChart barChart;
        public RunRecordBean runRecord;
        /**
         * barColor is the default bar fill; whiteColor is used for the axis label text.
         */
        public int barColor;
        public int whiteColor;
        public TextView paceText;
        public TextView kmText;

        public ChartViewHolder(View itemView) {
            super(itemView);
            barChart = itemView.findViewById(R.id.bar_char);
            paceText = itemView.findViewById(R.id.tv_pace);
            kmText = itemView.findViewById(R.id.tv_km);
            barColor = ContextCompat.getColor(itemView.getContext(), R.color.color_f6f6f6);
            whiteColor = ContextCompat.getColor(itemView.getContext(), R.color.color_ffffff);
            setupChart();
        }

        /**
         * Only the first call, while runRecord is still null, does any work, so a recycled chart
         * holder is not redrawn. The chart is drawn only when the lap list is non-empty and the
         * distance is at least 2000; otherwise the no-data text set in setupChart stays.
         */
        public void bindRecord(RunRecordBean record) {
            if (runRecord != null) {
                return;
            }
            runRecord = record;
            if (isIndoor) {
                barChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return formatSpeed(value);
                    }
                });
                paceText.setText(R.string.sport_detail_km_per_hour);
            } else {
                barChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        return formatPace(value);
                    }
                });
            }
            if (runRecord != null && runRecord.getLapinfo() != null && runRecord.getLapinfo().getLapDetail() != null && !runRecord.getLapinfo().getLapDetail().isEmpty()) {
                //总距离小于2000不显示
                if (Double.compare(runRecord.getDistance(), 2000) < 0) {
                    barChart.setNoDataText(itemView.getContext().getString(R.string.run_detail_chart_less_than_1k));
                    paceText.setVisibility(View.GONE);
                    kmText.setVisibility(View.GONE);
                } else {
                    paceText.setVisibility(View.VISIBLE);
                    kmText.setVisibility(View.VISIBLE);
                    // 80 ms per lap, capped at 2000 ms: 10 laps animate for 800 ms and 30 laps for
                    // 2000 ms.
                    barChart.animateX(Math.min(runRecord.getLapinfo().getLapDetail().size() * 80, 2000));
                    drawBars();
                }

            }
        }

        /**
         * Expects a non-empty lap list, which bindRecord checks before calling. It makes two
         * passes: the first builds the entries and finds the extreme values, and the second
         * collects every index that matches an extreme so it can be recoloured.
         */
        public final void drawBars() {
            List<LapDetailBean> lapList = runRecord.getLapinfo().getLapDetail(); // 单条配数据

            float currentLapTime;
            ArrayList<BarEntry> yVals1 = new ArrayList<>();
            List<Integer> paceColors = new ArrayList<>(); // 每根配颜色
            int realSize = lapList.size();
            // The last lap's pace is used only indoors, to set the axis maximum.
            float currentPace = (float) lapList.get(realSize - 1).getPace();
            float maxGoalAxisLeft;
            if (!isIndoor) {
                // Outdoors, the last lap gets a bar only if its pace is above 132 and its distance
                // above 100. Example: five laps whose last lap covers 80 give realSize 4, and the
                // axis maximum comes from lap 4's pace.
                realSize = lapList.get(lapList.size() - 1).getPace() > 132 && lapList.get(lapList.size() - 1).getDistance() > 100 ? lapList.size() : lapList.size() - 1;
                maxGoalAxisLeft = (float) lapList.get(realSize - 1).getPace();
            } else {
                // Indoors the value is converted to speed, e.g. pace 300 gives 3600/300 = 12.
                maxGoalAxisLeft = 3600 / currentPace;
            }

            float ourSlowestPace = 0;//最低配速
            float ourFastestPace = Float.MAX_VALUE;//最高配速

            List<Integer> fastestPaceIndexes = new ArrayList<>();//最高配速索引
            List<Integer> slowestPaceIndexes = new ArrayList<>();//最低配速索引

            int i;
            for (i = 0; i < realSize; i++) {
                currentLapTime = (float) lapList.get(i).getPace();
                if (isIndoor) {
                    currentLapTime = 3600 / currentLapTime;
                }
                // x starts at 1 so the axis labels read as lap numbers.
                yVals1.add(new BarEntry(i + 1, currentLapTime));
                paceColors.add(barColor);
                // Every lap except the last counts toward the extremes; the last lap counts only
                // if isCompletedLap accepts its distance.
                if (i != lapList.size() - 1 || (i == lapList.size() - 1 && MarathonDataUtils.isCompletedLap(lapList.get(i).getDistance()))) {
                    if (currentLapTime <= ourFastestPace) {
                        ourFastestPace = currentLapTime;
                    }
                    if (currentLapTime >= ourSlowestPace) {
                        ourSlowestPace = currentLapTime;
                    }
                }

            }

            // The top of the axis is the larger of the reference value and the highest bar; the
            // bottom is fixed at -1 in setupChart.
            barChart.getAxisLeft().setAxisMaximum(Math.max(maxGoalAxisLeft, ourSlowestPace));
            // One label per bar for fewer than 8 bars; 12 bars give 8 labels and 25 bars give 10.
            if (realSize < 8) {
                barChart.getXAxis().setLabelCount(realSize);
            } else if (realSize < 20) {
                barChart.getXAxis().setLabelCount(8);
            } else {
                barChart.getXAxis().setLabelCount(10);
            }

            // For speed a larger value is faster, so the extremes are swapped and the fast and
            // slow colours land on the right bars.
            if (isIndoor) {
                float temp = ourSlowestPace;
                ourSlowestPace = ourFastestPace;
                ourFastestPace = temp;
            }

            //更新颜色区域
            for (i = 0; i < realSize; i++) {
                currentLapTime = (float) lapList.get(i).getPace();
                if (isIndoor) {
                    currentLapTime = 3600 / currentLapTime;
                }
                if (ourFastestPace == currentLapTime) {
                    fastestPaceIndexes.add(i);
                }
                if (currentLapTime == ourSlowestPace) {
                    slowestPaceIndexes.add(i);
                }
            }
            // A single bar is never highlighted. Slow colours are applied after fast ones, so a
            // bar that matches both ends up slow-coloured.
            if (realSize >= 2) {
                for (Integer index : fastestPaceIndexes) {
                    paceColors.set(index, ContextCompat.getColor(getContext(), R.color.sport_detail_fast_pace));
                }
                for (Integer index : slowestPaceIndexes) {
                    paceColors.set(index, ContextCompat.getColor(getContext(), R.color.sport_detail_slow_pace));
                }
            }
            BarDataSet barSet1 = new BarDataSet(yVals1, null);
            barSet1.setColors(paceColors);
            barSet1.setValueTextSize(9f);
            barSet1.setHighlightEnabled(false);
            barSet1.setDrawValues(false);
            barSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
            List dataSets = new ArrayList<>();
            dataSets.add(barSet1);

            BarData barData = new BarData(dataSets);
            // Screen width minus 50dp is divided among the bars, and an 11dp bar is written as a
            // fraction of that slot, capped at 0.8. Example: at 3x density on a 1080 px screen,
            // (1080-150)/10 = 93 px per bar and 33/93 is about 0.35.
            float perOf8Width = (float) (ScreenUtil.getScreenWidth() - DensityUtils.dip2px(50)) / (float) realSize;
            float barWidthRatio = DensityUtils.dip2px(11) / perOf8Width;
            if (barWidthRatio > 0.8f) {
                barWidthRatio = 0.8f;
            }
            barData.setBarWidth(barWidthRatio);
            barChart.setData(barData);
            barChart.invalidate();
        }

        /**
         * Runs from the constructor before any record is bound, so the chart starts with the
         * no-data text and the pace/km labels hidden until bindRecord shows them.
         */
        public final void setupChart() {
            barChart.setDragEnabled(true);
            barChart.setPinchZoom(false);
            barChart.setScaleXEnabled(true);
            barChart.setScaleYEnabled(false);
            barChart.setDescription(null);
            barChart.getLegend().setEnabled(false);
            barChart.getPaint(Chart.PAINT_INFO).setColor(Color.WHITE);
            barChart.setExtraBottomOffset(3);
            Typeface chartTypeface = TypefaceUtils.getInstance().getTypeBoldItalic(getContext());
            //  configure x-axis
            XAxis xAxis = barChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(whiteColor);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setLabelCount(4);
            xAxis.setTypeface(chartTypeface);
            xAxis.setTextSize(12);
            // configure left y-axis
            YAxis leftYAxis = barChart.getAxisLeft();
            leftYAxis.setTextColor(whiteColor);
            leftYAxis.setGridLineWidth(2f);
            leftYAxis.setGridGradientColor(ContextCompat.getColor(getContext(), R.color.color_00f6f6f6), ContextCompat.getColor(getContext(), R.color.color_1af6f6f6));
            leftYAxis.setLabelCount(4, true);
            leftYAxis.setDrawZeroLine(false);
            leftYAxis.setDrawGridLines(true);
            leftYAxis.setDrawAxisLine(false);
            leftYAxis.setTypeface(chartTypeface);
            leftYAxis.setTextSize(12);
            // The -1 minimum gives an axis label below zero; formatPace shows it blank and
            // formatSpeed shows it as "0".
            leftYAxis.setAxisMinimum(-1);

            // disable the right Y-axis
            YAxis rightYAxis = barChart.getAxisRight();
            rightYAxis.setEnabled(false);
            barChart.setNoDataText(itemView.getContext().getString(R.string.run_detail_chart_less_than_1k));
            paceText.setVisibility(View.GONE);
            kmText.setVisibility(View.GONE);
        }

        /**
         * @param valueFloat pace value
         * @return mm:ss
         */
        @NonNull
        public final String formatPace(float valueFloat) {
            // Negative axis values, such as the -1 minimum, are shown as an empty label.
            if (valueFloat < 0) {
                return "";
            }
            return MarathonDataUtils.formatMMSSPace((long) valueFloat);
        }

        /**
         * One decimal place, e.g. 12.34 becomes "12.3"; negative values are shown as "0".
         */
        public final String formatSpeed(float value) {
            if (value < 0) {
                return "0";
            }
            DecimalFormat format = new DecimalFormat("0.0");
            return format.format(value);
        }
    }

    /**
     * One lap row: lap number, cumulative time, pace or speed, an incomplete-lap marker and a
     * colour chosen from paceMaxPercent.
     */
    public class LapViewHolder extends RecyclerView.ViewHolder {
        public TextView distanceText;
        public TextView timeText;
        public TextView paceText;
        public TextView lessThanText;
        public LinearLayout rootLayout;
        public View speedSignView;

        public int fastColor;
        public int normalColor; // 正常配色
        public int slowColor;

        public LapViewHolder(View itemView) {
            super(itemView);
            fastColor = ContextCompat.getColor(itemView.getContext(), R.color.color_80e218);
            slowColor = ContextCompat.getColor(itemView.getContext(), R.color.color_ffd665);
            normalColor = ContextCompat.getColor(itemView.getContext(), R.color.color_ffffff);
            rootLayout = itemView.findViewById(R.id.ll_root);
            distanceText = itemView.findViewById(R.id.tv_distance);
            timeText = itemView.findViewById(R.id.tv_time);
            paceText = itemView.findViewById(R.id.tv_pace);
            lessThanText = itemView.findViewById(R.id.tv_less_than);
            speedSignView = itemView.findViewById(R.id.v_speed_sign);
            TypefaceUtils.getInstance().setExtraBoldItalic(distanceText, timeText, paceText, lessThanText);
        }

        /**
         * The last row, beyond the two placeholders, gets a 20dp bottom margin, and every other
         * row resets it to 0, because holders are recycled between positions.
         */
        public void bind(LapDetailBean bean, int position) {
            ViewGroup.MarginLayoutParams layoutParams = ((RecyclerView.LayoutParams) rootLayout.getLayoutParams());
            if (position > 1 && position == mData.size() - 1) {
                layoutParams.setMargins(0, 0, 0, DensityUtils.dip2px(20));
                rootLayout.setLayoutParams(layoutParams);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
                rootLayout.setLayoutParams(layoutParams);
            }
            lessThanText.setVisibility(bean.isIncomplete() ? View.VISIBLE : View.GONE);
            distanceText.setText(String.valueOf((int) (bean.getLapNo())));
            timeText.setText(MarathonDataUtils.formatDuration((bean.getAccumulatedTime())));
            String paceValue;
            // Pace is rounded to a whole long before either formatter sees it.
            long pace = Math.round(bean.getPace());
            if (isIndoor) {
                paceValue = MarathonDataUtils.formatSpeed(pace);
            } else {
                paceValue = MarathonDataUtils.formatMMSSPace(pace);
            }
            paceText.setText(paceValue);

            // A percent of 1 or more, which is the record's max pace, gets fastColor and its
            // marker; exactly 0 gets slowColor; -1 and in-between values get the normal colour
            // with the marker cleared.
            if (Double.compare(bean.getPaceMaxPercent(), 1) >= 0) { // 最慢
                paceText.setTextColor(fastColor);
                speedSignView.setBackgroundResource(R.drawable.shape_80e218_3);
            } else if (Double.compare(bean.getPaceMaxPercent(), 0) == 0) { // 最快
                speedSignView.setBackgroundResource(R.drawable.shape_ffd665_3);
                paceText.setTextColor(slowColor);
            } else {
                speedSignView.setBackground(null);
                paceText.setTextColor(normalColor);
            }
        }
    }

    /**
     * Holds the two column titles that bindView replaces with speed and cycling-duration text when
     * indoor.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView paceTitleText;
        public TextView durationTitleText;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            paceTitleText = itemView.findViewById(R.id.tv_pace_text);
            durationTitleText = itemView.findViewById(R.id.tv_duration_text);
        }
    }
}
